// Stand-in for the Material Snackbar: a bar at the bottom of its parent, shown and dismissed by
// the snackbar manager d.b.b.c.y.o, without animation.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import d.b.b.c.y.o;

public class Snackbar {
	/** The theme attributes the Material content layout needs: button and text styles. */
	public static final int[] r = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

	private final ViewGroup parent;
	/** The bar: holds the content as its child 0. */
	public final FrameLayout f;
	/** Duration in milliseconds, or 0 long, -1 short, -2 indefinite. */
	public int h;
	/** Whether the bar has an action. */
	public boolean t;

	/** The manager's callback: shows and dismisses this bar. */
	public final o.b_2 q = new o.b_2() {
		@Override
		public void show() {
			parent.addView(f);
		}

		@Override
		public void dismiss(final int event) {
			parent.removeView(f);
			o.b().dismissed(this);
		}
	};

	public Snackbar(final Context context, final ViewGroup parent, final View content, final SnackbarContentLayout contentCallback) {
		this.parent = parent;
		f = new FrameLayout(context);
		f.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
		f.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		f.addView(content);
	}

	/** The duration the manager keeps the bar for. */
	public int i() {
		return h;
	}
}
