/*
 * Assigns a prepared SplashAppAdapter to the splash screen's appListView when run, so the
 * assignment can be posted as a Runnable.
 */
package melvinex.audiovideomixer;

import melvinex.audiovideomixer.adapter.SplashAppAdapter;

class SplashAdapterAssignRunnable implements Runnable {

    final SplashAppAdapter adapter;
    final Splash splash;

    SplashAdapterAssignRunnable(Splash splash, SplashAppAdapter adapter) {
        this.splash = splash;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.splash.appListView.setAdapter(this.adapter);
    }
}
