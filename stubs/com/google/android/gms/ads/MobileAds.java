// Stand-in for the Google Mobile Ads SDK, which can't be had here: it keeps the app's ad calls
// running and shows and fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, while the real SDK starts its ad services here.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
