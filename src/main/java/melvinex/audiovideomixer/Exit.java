/*
 * Exit screen. onCreate starts the app-list request on a new thread, and onAppListLoaded builds an
 * adapter from AppData.appNames and appIcons and posts it to the UI thread. Back needs two
 * presses: the first sets exitFlag and toasts, and a press that finds the flag still set calls
 * finishAffinity.
 */
package melvinex.audiovideomixer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import melvinex.audiovideomixer.adapter.ExitAppAdapter;
import melvinex.audiovideomixer.data.AppData;

public class Exit extends Activity {
    ListView appListView;
    /**
     * Set by the first back press; ResetFlagRunnable is scheduled to run 2000 ms later.
     */
    boolean exitFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);
        appListView = findViewById(R.id.app_list);
        appListView.setOnItemClickListener(new AppLinkClickListener(this));
        new Thread(new AppListRunnable(this)).start();
    }

    void onAppListLoaded() {
        // The adapter copies the lists when it is constructed, so this must run only after they
        // hold the new reply.
        runOnUiThread(new AdapterAssignRunnable(this, new ExitAppAdapter(this, AppData.appNames, AppData.appIcons)));
    }

    @Override
    public void onBackPressed() {
        if (exitFlag) {
            finishAffinity();
            return;
        }
        exitFlag = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // Posted to the looper of the thread that handled the press, so the reset runs on that
        // same thread.
        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
    }
}
