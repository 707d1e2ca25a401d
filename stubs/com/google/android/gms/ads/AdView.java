// Stand-in for the mobile-ads banner view; there is no ad server here. Loading takes one turn of
// the main looper and always succeeds: the slot then shows as a plain coloured placeholder and
// the listener set by then is told.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdListener listener;

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(final AdListener listener) {
		this.listener = listener;
	}

	/** Loads an ad for the request. */
	public void loadAd(final AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Always succeeds with a fixed colour; Mobile Ads banners fetch a creative and can
				// fail.
				setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}
}
