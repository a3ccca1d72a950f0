/*
 * Opens the splash screen's main gallery on click, first requiring storage permission on Android M
 * and later.
 */
package melvinex.audiovideomixer;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

class GalleryPermissionClickListener implements View.OnClickListener {

    final Splash splash;

    GalleryPermissionClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        // Before API 23 permissions are granted at install, so no check is needed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.splash.hasStoragePermission()) {
                // True marks the main path; AlternateGalleryClickListener sets false for the
                // alternate gallery.
                this.splash.galleryFlag = true;
                this.splash.openGallery();
                return;
            }
            Toast.makeText(this.splash, "you dont allow to permission of access galllery ", Toast.LENGTH_SHORT).show();
            return;
        }
        this.splash.openGallery();
    }
}
