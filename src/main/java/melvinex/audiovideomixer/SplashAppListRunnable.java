/*
 * Runs the blocking GET of melvinex_splash/247/1 and hands the reply to a SplashAppListHandler,
 * which reaches Splash through this runnable.
 */
package melvinex.audiovideomixer;

class SplashAppListRunnable implements Runnable {

    final Splash splash;

    SplashAppListRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // 247 matches the app_id sent by DeviceRegistrationTask.
        ApiClient.request("", "melvinex_splash/247/1", false, new SplashAppListHandler(this));
    }
}
