package melvinex.audiovideomixer;

import melvinex.audiovideomixer.adapter.SplashAppAdapter;

/**
 * Wrapped as a Runnable so it can be posted to the UI thread, where view changes must happen.
 */
class AdapterAssignRunnable2 implements Runnable {

    final SplashAppAdapter adapter;
    final Splash splash;

    AdapterAssignRunnable2(Splash splash, SplashAppAdapter adapter) {
        this.splash = splash;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.splash.appListView.setAdapter(this.adapter);
    }
}
