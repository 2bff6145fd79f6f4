// Stand-in for the ad network's SDK, which this build cannot fetch: no ads are served.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Reports every load as loaded; showing it displays nothing and only logs. */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports loaded at once and never calls onError, unlike the SDK's asynchronous network
        // load.
        listener.onAdLoaded(this);
    }

    public boolean show() {
        // Only logs; the SDK displays a full-screen ad.
        Log.i("InterstitialAd", "shown: " + placementId);
        return true;
    }
}
