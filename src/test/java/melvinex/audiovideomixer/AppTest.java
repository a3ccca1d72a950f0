/*
 * Robolectric tests that run the screens against a local HTTP server from backend.Backend, which
 * serves stubs/backend/apps.tsv and is started anew for each test. Helpers open an activity
 * through its lifecycle, poll a condition while advancing the main looper, and click a view or tap
 * a list row and return the next started intent. The tests cover the splash buttons and list,
 * permissions, saved videos, both ads, registration, the exit screen, back handling, replies
 * without data and failed requests.
 */
package melvinex.audiovideomixer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import melvinex.audiovideomixer.data.AppData;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String READ = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    com.sun.net.httpserver.HttpServer server;

    @Before
    public void startBackend() throws Exception {
        server = backend.Backend.start("stubs/backend/apps.tsv");
    }

    @After
    public void stopBackend() {
        // A delay of 0 stops the server at once, so the next test can bind the same port.
        server.stop(0);
    }

    /**
     * Polls at most 100 times. Each round sleeps 50 ms so background requests can progress, then
     * runs 50 ms of main-looper time so posted UI work runs, about 5 s in all. The test fails if
     * done is still false at the end.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type).setup().get();
    }

    static Splash start() throws InterruptedException {
        Splash splash = open(Splash.class);
        // The adapter is set only after the splash reply has been parsed and posted, so later
        // checks see loaded rows.
        await(() -> splash.appListView.getAdapter() != null);
        // Taking this intent here means click and tap afterwards return only the intent they
        // started.
        shadowOf(splash).getNextStartedActivity(); // the permission request
        return splash;
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click starts no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent tap(Activity activity, ListView list, int row) {
        // The item click listener receives a null view, with both position and id equal to row.
        list.performItemClick(null, row, row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsButtonsAndSlots() throws Exception {
        Splash splash = start();
        for (int button : new int[]{R.id.pick_video, R.id.saved_videos, R.id.more_apps}) {
            assertTrue(splash.findViewById(button).isShown());
        }
        // The list is hidden, although its rows are already loaded, until More Apps finds a
        // network.
        assertEquals(View.GONE, splash.appListView.getVisibility());
        assertNotNull(splash.nativeAdContainer);
    }

    @Test
    public void splashListsBackendAppsWithIcons() throws Exception {
        ListView list = start().appListView;
        // The data file yields two splash entries, and row 1 is Video Cutter.
        assertEquals(2, list.getCount());
        assertEquals("Video Cutter", list.getItemAtPosition(1));
        // Building the row starts the Picasso load; await waits until the image is set.
        ImageView icon = list.getAdapter().getView(1, null, list).findViewById(R.id.app_icon);
        await(() -> icon.getDrawable() != null);
    }

    @Test
    public void tapSplashAppOpensItsLinkOrToasts() throws Exception {
        Splash splash = start();
        assertEquals("market://details?id=melvinex.videocutter", tap(splash, splash.appListView, 1).getDataString());
        // With checking on, startActivity throws when no activity resolves the intent, so tapping
        // row 0 must produce the fallback toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(splash, splash.appListView, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickVideoNeedsPermission() throws Exception {
        Splash splash = start();
        // Without the grant, no intent is started and a toast is shown instead.
        assertNull(click(splash, R.id.pick_video));
        assertEquals("you dont allow to permission of access galllery ", ShadowToast.getTextOfLatestToast());
        shadowOf(splash).grantPermissions(READ);
        Intent intent = click(splash, R.id.pick_video);
        assertEquals(Intent.ACTION_PICK, intent.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, intent.getData());
    }

    @Test
    public void savedVideosNeedPermission() throws Exception {
        Splash splash = start();
        assertNull(click(splash, R.id.saved_videos));
        shadowOf(splash).grantPermissions(READ);
        assertEquals(SaveVideoActivity.class.getName(), click(splash, R.id.saved_videos).getComponent().getClassName());
    }

    @Test
    public void savedVideosAreListedAndPlayed() throws Exception {
        // The files are created as b then a, so sorting puts b.mp4 at row 1.
        File folder = RuntimeEnvironment.getApplication().getCacheDir();
        new File(folder, "b.mp4").createNewFile();
        new File(folder, "a.mp4").createNewFile();
        AppData.savedVideoPath = folder.getPath();
        SaveVideoActivity activity = open(SaveVideoActivity.class);
        ListView list = activity.findViewById(R.id.video_list);
        assertEquals(2, list.getCount());
        Intent intent = tap(activity, list, 1);
        assertEquals("video/*", intent.getType());
        assertEquals(folder + "/b.mp4", intent.getDataString());
    }

    @Test
    public void moreAppsShowsListOnlyOnline() throws Exception {
        Splash splash = start();
        ConnectivityManager cm = splash.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is what isNetworkAvailable treats as offline; the saved value
        // restores connectivity afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(splash, R.id.more_apps);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(splash, R.id.more_apps);
        assertEquals(View.VISIBLE, splash.appListView.getVisibility());
    }

    @Test
    public void nativeAdFillsItsSlot() throws Exception {
        Splash splash = start();
        // Passes once the title of the loaded ad appears in the container's first child.
        TextView title = splash.nativeAdContainer.getChildAt(0).findViewById(R.id.native_ad_title);
        assertEquals(splash.nativeAd.getAdTitle(), title.getText());
    }

    @Test
    public void interstitialIsShown() throws Exception {
        start();
        // The interstitial from stubs opens as a plain Dialog, so the latest dialog is expected to
        // be it, already showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registrationStoresAndAnnouncesToken() throws Exception {
        Splash splash = start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
        // Registration finishes asynchronously; once sentTokenToServer is set, the stored token
        // must equal AdConfig.deviceId.
        await(() -> prefs.getBoolean("sentTokenToServer", false));
        String token = prefs.getString("device_token", null);
        assertEquals(token, AdConfig.deviceId);

        // Calls registerDevice directly on this thread to check the status code and the parsed
        // reply.
        DeviceRegistrationTask task = new DeviceRegistrationTask(splash);
        task.registerDevice("Audio Video Mixer", token);
        assertEquals(200, task.statusCode);
        assertEquals("melvinex.audiovideomixer", task.responseJson.getString("package_name"));
    }

    @Test
    public void exitListsAppsOnceAndOpensTappedLink() throws Exception {
        // Opening Exit twice checks that a second load replaces the lists rather than appending to
        // them, giving 3 rows both times.
        for (int opening = 0; opening < 2; opening++) {
            Exit exit = open(Exit.class);
            await(() -> exit.appListView.getAdapter() != null);
            assertEquals(3, exit.appListView.getCount());
            assertEquals("market://details?id=melvinex.faceblur", tap(exit, exit.appListView, 2).getDataString());
        }
    }

    @Test
    public void backOpensExitAndBackTwiceThereLeaves() throws Exception {
        Splash splash = start();
        splash.onBackPressed();
        // Builds Exit from the intent that Splash started, as the system would.
        Exit exit = Robolectric.buildActivity(Exit.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        exit.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Three seconds pass the 2000 ms reset, so the next press only toasts again and the press
        // after it finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void loadingFlagResets() {
        // No start() here: the flag must be read before the 3000 ms reset runs, and idling 4 s
        // passes that reset.
        Splash splash = open(Splash.class);
        assertTrue(splash.loading);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(splash.loading);
    }

    @Test
    public void replyWithoutDataChangesNothing() throws Exception {
        Splash splash = start();
        ListAdapter shown = splash.appListView.getAdapter();
        // Replies without data must keep the shown adapter and both splash entries; the null owner
        // passes only if the handler returns before touching it.
        new SplashAppListHandler(new SplashAppListRunnable(splash)).onResponse(200, "{}");
        new AppListResponseHandler(new AppListRunnable(null)).onResponse(200, "{}");
        // Runs anything the handlers posted before comparing.
        shadowOf(getMainLooper()).idle();
        assertSame(shown, splash.appListView.getAdapter());
        assertEquals(2, AppData.splashAppNames.size());
    }

    @Test
    public void failuresReachOnErrorAndKeepNothing() throws Exception {
        // An array so the anonymous callback can write to it; -1 shows whether onError ran at all.
        int[] code = {-1};
        ResponseCallback callback = new ResponseCallback() {
            public void onResponse(int statusCode, String body) {
                fail(body);
            }

            public void onError(int statusCode, String error) {
                code[0] = statusCode;
            }
        };
        // The server answers an unknown path with 404, and onResponse would fail the test.
        ApiClient.request("", "melvinex_none", false, callback);
        assertEquals(404, code[0]);
        // Once the server is stopped, registration keeps no JSON, and the receiver given a null
        // intent leaves deviceId unchanged.
        server.stop(0);
        DeviceRegistrationTask task = new DeviceRegistrationTask(RuntimeEnvironment.getApplication());
        task.registerDevice("Audio Video Mixer", "token");
        assertNull(task.responseJson);
        AdConfig.deviceId = "unchanged";
        new SplashTokenReceiver(null).onReceive(RuntimeEnvironment.getApplication(), null);
        assertEquals("unchanged", AdConfig.deviceId);
    }
}
