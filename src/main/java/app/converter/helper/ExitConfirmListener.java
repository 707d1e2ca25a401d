/*
 * A dialog click handler that finishes the activity it was built with, whatever dialog or button
 * it is called for.
 */
package app.converter.helper;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The exit dialog's "Yes": finishes the activity.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	public ExitConfirmListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.finish();
	}
}
