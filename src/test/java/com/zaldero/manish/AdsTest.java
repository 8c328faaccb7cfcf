/*
 * Robolectric tests for Ad_class on a started StartActivity. They check three things: showFullAd
 * runs its callback at once when no interstitial is ready; dismissing a shown interstitial runs
 * the callback before the next ad is loaded; and inflateAd puts the native ad view and an
 * AdOptionsView into the start layout. The tests write Ad_class's static fields directly, so the
 * first two set interstitial themselves.
 */
package com.zaldero.manish;

import android.view.ViewGroup;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.zaldero.manish.activities.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdsTest extends AppTest {

    @Test
    public void showFullAdCallsBackOnceAtOnceWhenNoAdIsLoaded() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A one-element array so that the lambda can increment it.
        int[] calls = {0};
        Ad_class.interstitial = null;
        Ad_class.showFullAd(activity, () -> calls[0]++);
        assertEquals(1, calls[0]);
        // The assertion after Load expects the callback to run at once again, so an ad that was
        // only just requested does not count as ready.
        Ad_class.Load(activity);
        Ad_class.showFullAd(activity, () -> calls[0]++);
        assertEquals(2, calls[0]);
    }

    @Test
    public void dismissingTheShownAdCallsBackThenLoadsTheNext() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        List<String> steps = new ArrayList<>();
        InterstitialAdListener[] listener = {null};
        // Anonymous subclass that reports a loaded ad and keeps the listener that Ad_class
        // registers. It records show and load calls in order instead of contacting the network.
        Ad_class.interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_full)) {
            boolean loaded = true;

            @Override
            public boolean isAdLoaded() {
                return loaded;
            }

            @Override
            public void setAdListener(InterstitialAdListener adListener) {
                listener[0] = adListener;
            }

            @Override
            public boolean show() {
                // Marks the ad as used, so isAdLoaded then reports false.
                loaded = false;
                return steps.add("show");
            }

            @Override
            public void loadAd(InterstitialLoadAdConfig config) {
                steps.add("load");
            }
        };
        Ad_class.showFullAd(activity, () -> steps.add("click"));
        // Acts as the user closing the ad. The expected order shows that the callback runs before
        // the next load is requested.
        listener[0].onInterstitialDismissed(Ad_class.interstitial);
        assertEquals(Arrays.asList("show", "click", "load"), steps);
    }

    @Test
    public void inflateAdBindsTheNativeLayout() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Ad_class.inflateAd(new NativeAd(activity, activity.getString(R.string.fb_nativ)), activity);
        ViewGroup nativeAdLayout = activity.findViewById(R.id.fb_native);
        // adView must be the first child of fb_native after inflateAd.
        assertSame(Ad_class.adView, nativeAdLayout.getChildAt(0));
        ViewGroup adChoices = activity.findViewById(R.id.ad_choices_container);
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
    }
}
