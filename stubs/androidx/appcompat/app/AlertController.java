// Stand-in for the AndroidX app-compat alert controller: only its parameter holder b_2, which
// the builder of c.b.c.i fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
	public static class b_2 {
		public final Context context;
		/** Icon resource id. */
		public int c;
		/** Title. */
		public CharSequence e;
		/** Message. */
		public CharSequence g;
		/** Positive button text and listener. */
		public CharSequence h;
		public DialogInterface.OnClickListener i;
		/** Negative button text and listener. */
		public CharSequence j;
		public DialogInterface.OnClickListener k;

		public b_2(final Context context) {
			this.context = context;
		}
	}
}
