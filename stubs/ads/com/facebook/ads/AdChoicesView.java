// Stand-in for the Audience Network SDK's AdChoicesView (see README): a plain square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setBackgroundColor(Color.rgb(33, 150, 243));
        setLayoutParams(new ViewGroup.LayoutParams(32, 32));
    }
}
