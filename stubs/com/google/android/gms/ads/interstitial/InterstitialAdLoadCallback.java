// Stand-in for the mobile-ads interstitial load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * This is an interface taking Object; Mobile Ads has an abstract class that passes an
 * InterstitialAd.
 */
public interface InterstitialAdLoadCallback {
	/** The interstitial has loaded. */
	void onAdLoaded(Object interstitial);

	/** The interstitial failed to load. */
	void onAdFailedToLoad(LoadAdError error);
}
