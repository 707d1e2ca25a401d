// Stand-in for the Material NavigationView: a plain FrameLayout panel that keeps its item listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
	private OnNavigationItemSelectedListener listener;

	public NavigationView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNavigationItemSelectedListener(final OnNavigationItemSelectedListener listener) {
		// The listener is stored but never called; Material calls it when a menu item is tapped.
		this.listener = listener;
	}

	/** Listener for navigation items; this panel has none to select. */
	public interface OnNavigationItemSelectedListener {
	}
}
