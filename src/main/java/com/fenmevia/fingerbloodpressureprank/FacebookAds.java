/*
 * Builds the app's two ads: a banner added to the given view's banner_container and loaded, and an
 * interstitial whose listener shows it as soon as it reports loaded. Both methods are static and
 * keep no reference, so each call creates a new ad object.
 */
package com.fenmevia.fingerbloodpressureprank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The banner at the bottom of the screen and the interstitial shown once it has loaded.
 */
public class FacebookAds {

    private static final String BANNER_PLACEMENT_ID = "YOUR_BANNER_PLACEMENT_ID";
    private static final String INTERSTITIAL_PLACEMENT_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";

    /**
     * The view passed in must contain a ViewGroup with id banner_container; if it does not,
     * findViewById gives null and addView throws a NullPointerException.
     */
    public static void facebookLoadBanner(Context context, View view) {
        AdView adView = new AdView(context, BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        ((ViewGroup) view.findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();
    }

    public static void facebookInterstitialAd(Context context) {
        // Declared final so that the anonymous listener below can call show() on it.
        final InterstitialAd interstitialAd = new InterstitialAd(context, INTERSTITIAL_PLACEMENT_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            // Load errors are ignored, so a failed load shows nothing and is not retried.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The listener must already be set when this runs, because the stub InterstitialAd calls
        // onAdLoaded from inside loadAd.
        interstitialAd.loadAd();
    }
}
