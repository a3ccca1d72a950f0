/*
 * Sets the splash screen's loading field back to false when run, as a deferred reset.
 */
package melvinex.audiovideomixer;

class ResetLoadingRunnable implements Runnable {

    final Splash splash;

    ResetLoadingRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        this.splash.loading = false;
    }
}
