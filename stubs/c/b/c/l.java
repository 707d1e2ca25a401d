// Stand-in for the minified AndroidX app-compat activity base class, over android.app.Activity.
package c.b.c;

import android.app.Activity;
import android.widget.Toolbar;

public class l extends Activity {
	private Delegate delegate;

	/** The activity's delegate. */
	public Delegate q() {
		if (delegate == null) {
			delegate = new Delegate(this);
		}
		return delegate;
	}

	public static class Delegate {
		private final Activity activity;

		Delegate(final Activity activity) {
			this.activity = activity;
		}

		/** Makes the toolbar the activity's action bar. */
		public void y(final Toolbar toolbar) {
			activity.setActionBar(toolbar);
		}
	}
}
