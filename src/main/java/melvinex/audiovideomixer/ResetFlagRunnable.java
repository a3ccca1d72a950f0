/*
 * Clears the Exit activity's exitFlag when run, for posting as a deferred reset.
 */
package melvinex.audiovideomixer;

class ResetFlagRunnable implements Runnable {

    final Exit activity;

    ResetFlagRunnable(Exit activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.exitFlag = false;
    }
}
