// Stand-in for the AndroidX app-compat alert controller: only its parameter holder AlertParams,
// which the builder of AlertDialog fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
	public static class AlertParams {
		public final Context mContext;
		public int mIconId;
		public CharSequence mTitle;
		public CharSequence mMessage;
		public CharSequence mPositiveButtonText;
		public DialogInterface.OnClickListener mPositiveButtonListener;
		public CharSequence mNegativeButtonText;
		public DialogInterface.OnClickListener mNegativeButtonListener;

		public AlertParams(final Context context) {
			this.mContext = context;
		}
	}
}
