// Stand-in for the Material snackbar content: a row of the message text and the action button,
// its first and second children.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Finds both views by child position; Material looks them up by id.
 */
public class SnackbarContentLayout extends LinearLayout {
	public SnackbarContentLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public TextView getMessageView() {
		return (TextView) getChildAt(0);
	}

	public Button getActionView() {
		return (Button) getChildAt(1);
	}
}
