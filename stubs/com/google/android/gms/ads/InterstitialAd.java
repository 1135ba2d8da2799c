// Stand-in for the Google Mobile Ads SDK, which can't be had here: an interstitial that loads and
// shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Fetches nothing. The real InterstitialAd loads an ad to show later.
     */
    public void loadAd(AdRequest request) {
    }
}
