/*
 * Start screen. onCreate asks for storage permission, wires the three buttons and the app list to
 * listeners, and starts device registration while sentTokenToServer is false. It also fetches the
 * splash app list on a new thread and loads a native ad and an interstitial ad. The small helper
 * methods cover the permission check, picking a video, the saved-video screen, the network check
 * and showing the list. Back opens Exit instead of finishing this activity.
 */
package melvinex.audiovideomixer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.UUID;

public class Splash extends Activity {
    /**
     * Action of the broadcast that onCreate registers SplashTokenReceiver for.
     */
    static final String REGISTRATION_COMPLETE = "registrationComplete";

    ListView appListView;
    boolean galleryFlag;
    /**
     * Set true in onCreate; ResetLoadingRunnable is posted to run 3000 ms later.
     */
    boolean loading;
    LinearLayout nativeAdContainer;
    LinearLayout adView;
    NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23, storage permission is granted at install, so no runtime request is
            // made.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        appListView = findViewById(R.id.app_list);
        appListView.setOnItemClickListener(new PlayStoreLinkClickListener(this));
        findViewById(R.id.pick_video).setOnClickListener(new GalleryPermissionClickListener(this));
        findViewById(R.id.saved_videos).setOnClickListener(new AlternateGalleryClickListener(this));
        findViewById(R.id.more_apps).setOnClickListener(new InternetCheckClickListener(this));

        registerReceiver(new SplashTokenReceiver(this), new IntentFilter(REGISTRATION_COMPLETE));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!prefs.getBoolean("sentTokenToServer", false)) {
            // Reuses a stored token. Only a first run falls back to a new random UUID, and it is
            // saved at once so that a later retry sends the same token.
            String token = prefs.getString("device_token", UUID.randomUUID().toString());
            prefs.edit().putString("device_token", token).apply();
            new DeviceRegistrationTask(this).execute((Object[]) new String[]{getString(R.string.app_name), token});
        }

        loading = true;
        new Handler().postDelayed(new ResetLoadingRunnable(this), 3000);
        // The request blocks, so it runs on a new thread; SplashAppListHandler builds the adapter
        // there and posts it to this activity's UI thread.
        new Thread(new SplashAppListRunnable(this)).start();

        nativeAd = new NativeAd(this, AdConfig.facebookNativeId);
        nativeAd.setAdListener(new NativeAdListener(this));
        nativeAd.loadAd();
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.adMobInterstitialId);
        interstitialAd.setAdListener(new InterstitialAdListener(this, interstitialAd));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    boolean hasStoragePermission() {
        return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    void openGallery() {
        // Uses request code 1, the same code as the permission request, so both results arrive
        // under the same code.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 1);
    }

    void openAlternateGallery() {
        startActivity(new Intent(this, SaveVideoActivity.class));
    }

    boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline.
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    void openOnlineContent() {
        // Only changes visibility. The rows were set when the splash reply was parsed; if that has
        // not happened yet, the list shows empty.
        appListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Starts Exit without finishing, so Splash stays below it in the back stack.
        startActivity(new Intent(this, Exit.class));
    }
}
