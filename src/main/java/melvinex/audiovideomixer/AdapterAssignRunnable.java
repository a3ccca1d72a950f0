/*
 * Assigns a prepared ExitAppAdapter to the Exit activity's appListView when run, so the assignment
 * can be posted as a Runnable.
 */
package melvinex.audiovideomixer;

import melvinex.audiovideomixer.adapter.ExitAppAdapter;

class AdapterAssignRunnable implements Runnable {

    final Exit activity;
    final ExitAppAdapter adapter;

    AdapterAssignRunnable(Exit activity, ExitAppAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.appListView.setAdapter(this.adapter);
    }
}
