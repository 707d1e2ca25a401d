// Stand-in for the mobile-ads listener.
package com.google.android.gms.ads;

/**
 * Here onAdLoaded is abstract; in Mobile Ads, every AdListener callback has an empty default.
 */
public abstract class AdListener {
	/** An ad has loaded. */
	public abstract void onAdLoaded();
}
