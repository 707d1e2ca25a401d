// Stand-in for the Material Snackbar: a bar at the bottom of its parent, shown and dismissed by
// the snackbar manager, without animation.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
	/** The theme attributes the Material content layout needs: button and text styles. */
	public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

	private final ViewGroup parent;
	/** The bar: holds the content as its child 0. */
	public final FrameLayout view;
	/** Duration in milliseconds, or 0 long, -1 short, -2 indefinite. */
	public int duration;
	/** Whether the bar has an action. */
	public boolean hasAction;

	/** The manager's callback: shows and dismisses this bar. */
	public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
		@Override
		public void show() {
			// Added at once; Material slides the bar in and out with an animation.
			parent.addView(view);
		}

		@Override
		public void dismiss(final int event) {
			parent.removeView(view);
			SnackbarManager.getInstance().onDismissed(this);
		}
	};

	public Snackbar(final Context context, final ViewGroup parent, final View content, final SnackbarContentLayout contentCallback) {
		this.parent = parent;
		view = new FrameLayout(context);
		view.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
		view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		view.addView(content);
	}

	/** The duration the manager keeps the bar for. */
	public int getDuration() {
		// Returns the raw value; Material's Snackbar stretches it to follow accessibility
		// settings.
		return duration;
	}
}
