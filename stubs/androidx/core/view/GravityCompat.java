// Stand-in for the AndroidX GravityCompat constants, from android.view.Gravity.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
	public static final int START = Gravity.START;

	private GravityCompat() {
	}
}
