// Stand-in for the ad network's SDK, which this build cannot fetch: no ads are served.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A grey placeholder where the banner would be. */
public class AdView extends View implements Ad {

    /**
     * Ignores both arguments; the SDK uses them to request a banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    /**
     * Does nothing; the SDK's loadAd fetches a banner.
     */
    public void loadAd() {
    }
}
