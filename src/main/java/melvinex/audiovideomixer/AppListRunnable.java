/*
 * Runs the blocking GET of melvinex_exit/247/1 and hands the reply to an AppListResponseHandler
 * bound to this runnable.
 */
package melvinex.audiovideomixer;

class AppListRunnable implements Runnable {

    final Exit owner;

    AppListRunnable(Exit owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ApiClient.request("", "melvinex_exit/247/1", false, new AppListResponseHandler(this));
    }
}
