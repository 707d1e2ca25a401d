// Stand-in for the minified AndroidX app-compat alert dialog, over android.app.AlertDialog.
package c.b.c;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class i extends android.app.AlertDialog {
	protected i(final Context context) {
		super(context);
	}

	public static class a {
		/** The dialog's parameters. */
		public final AlertController.b_2 a;

		public a(final Context context) {
			a = new AlertController.b_2(context);
		}

		/** Creates the dialog from the parameters. */
		public i a() {
			final i dialog = new i(a.context);
			if (a.c != 0) {
				dialog.setIcon(a.c);
			}
			dialog.setTitle(a.e);
			dialog.setMessage(a.g);
			if (a.h != null) {
				dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.h, a.i);
			}
			if (a.j != null) {
				dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.j, a.k);
			}
			return dialog;
		}
	}
}
