// Stand-in for the AndroidX app-compat alert dialog, over android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
	protected AlertDialog(final Context context) {
		super(context);
	}

	public static class Builder {
		/** The dialog's parameters. */
		public final AlertController.AlertParams P;

		public Builder(final Context context) {
			P = new AlertController.AlertParams(context);
		}

		/** Creates the dialog from the parameters. */
		public AlertDialog create() {
			// Applies only the icon, title, message and two buttons. The AndroidX builder also
			// applies cancelability and its listeners.
			final AlertDialog dialog = new AlertDialog(P.mContext);
			if (P.mIconId != 0) {
				dialog.setIcon(P.mIconId);
			}
			dialog.setTitle(P.mTitle);
			dialog.setMessage(P.mMessage);
			if (P.mPositiveButtonText != null) {
				dialog.setButton(DialogInterface.BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
			}
			if (P.mNegativeButtonText != null) {
				dialog.setButton(DialogInterface.BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
			}
			return dialog;
		}
	}
}
