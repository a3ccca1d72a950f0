/*
 * Builds a Facebook native ad view on the splash screen once the ad loads: it inflates
 * R.layout.ad_unit into the native ad container, fills title, social context, body, button text,
 * icon and media from the splash's nativeAd, adds an AdChoices view and registers the container
 * for interaction. Errors and clicks are not handled here.
 */
package melvinex.audiovideomixer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

class NativeAdListener implements AdListener {

    final Splash splash;

    NativeAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container and inflated view are kept in Splash fields, so the activity can still
        // reach them after this callback.
        this.splash.nativeAdContainer = this.splash.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this.splash);
        // attachToRoot is false, so inflate returns the ad_unit root itself, letting the cast to
        // LinearLayout hold, and the next line attaches it.
        this.splash.adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, this.splash.nativeAdContainer, false);
        this.splash.nativeAdContainer.addView(this.splash.adView);

        ImageView nativeAdIcon = this.splash.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.splash.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.splash.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.splash.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.splash.adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = this.splash.adView.findViewById(R.id.native_ad_call_to_action);

        // Reads from splash.nativeAd rather than the ad argument, so Splash must have assigned
        // nativeAd before this callback runs.
        nativeAdTitle.setText(this.splash.nativeAd.getAdTitle());
        nativeAdSocialContext.setText(this.splash.nativeAd.getAdSocialContext());
        nativeAdBody.setText(this.splash.nativeAd.getAdBody());
        nativeAdCallToAction.setText(this.splash.nativeAd.getAdCallToAction());

        NativeAd.downloadAndDisplayImage(this.splash.nativeAd.getAdIcon(), nativeAdIcon);
        nativeAdMedia.setNativeAd(this.splash.nativeAd);

        // Looked up on the activity, not inside adView, so the screen layout itself must contain
        // ad_choices_container.
        LinearLayout adChoicesContainer = this.splash.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this.splash, this.splash.nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and call-to-action are passed as clickable; the icon, media and body are
        // not in the list.
        this.splash.nativeAd.registerViewForInteraction(this.splash.nativeAdContainer, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
