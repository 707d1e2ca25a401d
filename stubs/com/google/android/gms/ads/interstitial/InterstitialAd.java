// Stand-in for the mobile-ads interstitial; there is no ad server here. Loading takes one turn of
// the main looper and always succeeds; the interstitial has nothing to show.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
	private InterstitialAd() {
	}

	/** Loads an interstitial for the ad unit and tells the callback. */
	public static void load(final Context context, final String adUnitId, final AdRequest request, final InterstitialAdLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Ignores the unit id and request and never calls onAdFailedToLoad, unlike Mobile
				// Ads.
				callback.onAdLoaded(new InterstitialAd());
			}
		});
	}
}
