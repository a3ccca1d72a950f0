/*
 * Opens the splash screen's alternate gallery on click, first requiring storage permission on
 * Android M and later.
 */
package melvinex.audiovideomixer;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

class AlternateGalleryClickListener implements View.OnClickListener {

    final Splash splash;

    AlternateGalleryClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        // Before API 23 permissions are granted at install, so no check is needed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.splash.hasStoragePermission()) {
                // False marks the alternate path; GalleryPermissionClickListener sets true for the
                // main gallery.
                this.splash.galleryFlag = false;
                this.splash.openAlternateGallery();
                return;
            }
            Toast.makeText(this.splash, "you dont allow to permission of access galllery ", Toast.LENGTH_SHORT).show();
            return;
        }
        this.splash.openAlternateGallery();
    }
}
