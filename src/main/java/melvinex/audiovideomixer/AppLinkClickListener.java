/*
 * Opens the link at the clicked row of the Exit activity's app list with an ACTION_VIEW intent, or
 * shows a toast when no activity can handle it.
 */
package melvinex.audiovideomixer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import melvinex.audiovideomixer.data.AppData;

class AppLinkClickListener implements AdapterView.OnItemClickListener {

    final Exit activity;

    AppLinkClickListener(Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        // The row position indexes AppData.appLinks directly, so rows must keep that list's order,
        // which AppListResponseHandler fills alongside names and icons.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppData.appLinks.get(i)));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
