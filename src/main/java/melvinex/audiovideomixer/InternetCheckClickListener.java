/*
 * Opens the splash screen's online content only when the network is up and a splash response is
 * already stored in AppData.
 */
package melvinex.audiovideomixer;

import android.view.View;
import android.widget.Toast;

import melvinex.audiovideomixer.data.AppData;

class InternetCheckClickListener implements View.OnClickListener {

    final Splash splash;

    InternetCheckClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        if (!this.splash.isNetworkAvailable()
                || AppData.splashResponse == null) {
            Toast.makeText(this.splash, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        } else {
            this.splash.openOnlineContent();
        }
    }
}
