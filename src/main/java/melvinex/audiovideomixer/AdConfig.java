/*
 * Holds ad unit and placement ids as mutable static fields; SplashTokenReceiver overwrites
 * deviceId at runtime once the token is marked as sent.
 */
package melvinex.audiovideomixer;

public class AdConfig {
    public static String deviceId = "DEVICE_ID";
    public static String adMobBannerId = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String adMobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    protected static String facebookNativeId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
}
