/*
 * On a broadcast, copies the stored device token into AdConfig.deviceId if preferences mark the
 * token as sent.
 */
package melvinex.audiovideomixer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

class SplashTokenReceiver extends BroadcastReceiver {

    final Splash splash;

    SplashTokenReceiver(Splash splash) {
        this.splash = splash;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // DeviceRegistrationTask writes this flag true after a 200 reply; while it is false,
        // deviceId keeps its value.
        if (sharedPreferences.getBoolean("sentTokenToServer", false)) {
            // A missing device_token key yields null, which then replaces deviceId.
            AdConfig.deviceId = sharedPreferences.getString("device_token", null);
            Log.d("Splash", "onReceive() called with: DEVICE_ID[ " + AdConfig.deviceId + " ]");
        }
    }
}
