/*
 * Renders the splash screen to look at, at 360 by 640 dp with native graphics so that drawing
 * yields real pixels. The backend reads the file named by the data system property, falling back
 * to apps.tsv, and is left running. Opening reuses AppTest.start, and print walks the view tree
 * depth first.
 */
package melvinex.audiovideomixer;

import android.graphics.*;
import android.view.*;
import android.widget.*;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

// The start (see README): starts Splash as the host does, taps More Apps, prints the screen's
// texts and writes target/splash.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        backend.Backend.start(System.getProperty("data", "stubs/backend/apps.tsv"));
        Splash splash = AppTest.start();
        ListView list = splash.appListView;
        splash.findViewById(R.id.more_apps).performClick();
        // Waits for a laid-out first row whose icon has loaded, so the picture includes it.
        AppTest.await(() -> list.getChildCount() > 0 && ((ImageView) list.getChildAt(0).findViewById(R.id.app_icon)).getDrawable() != null);
        // One more second lets other posted work, such as ad loads, run before drawing.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View screen = list.getRootView();
        print(screen);
        // The bitmap takes the size of the root view as laid out for the configured screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/splash.png"));
    }

    static void print(View view) {
        // isShown also checks every ancestor, so texts under a hidden parent are skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
