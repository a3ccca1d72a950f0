/*
 * Opens the link at the clicked row of the splash app list with an ACTION_VIEW intent, or shows a
 * toast when no activity can handle it.
 */
package melvinex.audiovideomixer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import melvinex.audiovideomixer.data.AppData;

class PlayStoreLinkClickListener implements AdapterView.OnItemClickListener {

    final Splash splash;

    PlayStoreLinkClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        // The row position indexes AppData.splashAppLinks directly, so the list rows must follow
        // that list's order.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppData.splashAppLinks.get(i)));
        try {
            this.splash.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.splash, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
