/*
 * The row adapter of the exit screen, filled from AppData's splash names and icons as they are at
 * construction.
 */
package melvinex.audiovideomixer.adapter;

import android.content.Context;

import melvinex.audiovideomixer.data.AppData;

public class SplashAppAdapter extends ExitAppAdapter {
    public SplashAppAdapter(Context context) {
        super(context, AppData.splashAppNames, AppData.splashAppIcons);
    }
}
