/*
 * Keeps one shared interstitial ad in static fields, and shows banner and native ads through the
 * ads library. Load creates the interstitial once and starts a load when no ad is ready.
 * showFullAd shows it only if it is loaded; otherwise it calls the caller's callback at once, so
 * the caller goes on without an ad. After the ad is dismissed, the callback runs and a new load
 * starts. loadNativeAd starts a native load whose listener hands the ad to inflateAd, which builds
 * the ad's view inside the activity's layout. Load has to run before showFullAd can show anything.
 */
package com.zaldero.manish;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Ad_class {

    /**
     * Static view fields hold the views of whichever activity last inflated a native ad; inflateAd
     * overwrites them on each call.
     */
    public static LinearLayout adView;
    public static AdView mAdView;
    public static Context context;
    public static NativeAdLayout nativeAdLayout;

    public static InterstitialAdListener interstitialAdListener;
    /**
     * The single interstitial shared by every caller; Load creates it with the first activity
     * passed in and reuses it after that.
     */
    public static InterstitialAd interstitial;


    /**
     * The fb_full string is the placement id. The isAdLoaded check means repeated calls do not
     * start a second load while an ad is ready.
     */
    public static void Load(final Activity activity) {
        if (interstitial == null)
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_full));

        if (!interstitial.isAdLoaded()) {
            interstitial.loadAd(
                    interstitial.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }
    }

    /**
     * If Load never ran or no ad is loaded yet, click runs right away and the method returns, so
     * the caller never waits for an ad to arrive.
     */
    public static void showFullAd(final Activity activity, final onLisoner onLisoner) {
        if (interstitial == null) {
            onLisoner.click();
            return;
        }

        if (!interstitial.isAdLoaded()) {
            onLisoner.click();
            return;
        }

        // This local listener hides the static interstitialAdListener. It is set on the loaded ad
        // below, before show(), so the shown ad reports its dismissal to it.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                onLisoner.click();
                // Reloads after each dismissal so the next showFullAd call can find a loaded ad.
                Load(activity);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        // The listener is replaced on the shared ad at each call, so only the latest caller's
        // onLisoner hears the dismissal.
        interstitial.setAdListener(interstitialAdListener);
        if (interstitial.isAdLoaded()) {
            interstitial.show();
        }
    }

    public static void Show_banner(RelativeLayout relativeLayout, Activity act) {
        // Each call adds a new 320x50 banner to the given layout; mAdView keeps only the newest
        // one.
        mAdView = new AdView(act, act.getString(R.string.fb_banner), AdSize.BANNER_320_50);

        relativeLayout.addView(mAdView);
        mAdView.loadAd();
    }


    public static void loadNativeAd(final Activity activity, NativeAdLayout nativeAdLayout) {

        // A new NativeAd is made on every call, using the fb_nativ string as its placement id.
        NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.fb_nativ));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }


            @Override
            public void onAdLoaded(Ad ad) {
                // Compares by identity, so only the ad from this request is inflated.
                if (nativeAd == null || nativeAd != ad) {

                    return;
                }
                inflateAd(nativeAd, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * The activity must contain the fb_native and ad_choices_container views; if either is
     * missing, findViewById returns null and the calls after it throw.
     */
    public static void inflateAd(NativeAd nativeAd, Activity activity) {

        // Detaches any earlier view registration before the ad is registered again below.
        nativeAd.unregisterView();

        nativeAdLayout = activity.findViewById(R.id.fb_native);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false, so the parent's layout params apply; the next line
        // attaches it by hand.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        // Clearing first keeps repeated inflations from stacking several options views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, so the button's space stays in the layout when there is no call to
        // action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button take clicks; media and icon are passed to
        // registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon,clickableViews);
    }


    /**
     * Callback that tells the caller of showFullAd it may continue, either at once or after the ad
     * is dismissed.
     */
    public interface onLisoner {
        void click();
    }
}
