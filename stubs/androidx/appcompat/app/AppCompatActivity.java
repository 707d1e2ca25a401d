// Stand-in for the AndroidX app-compat activity base class, over android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {
	private Delegate delegate;

	/** The activity's delegate. */
	public Delegate getDelegate() {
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
		public void setSupportActionBar(final Toolbar toolbar) {
			// Uses the platform action bar, not an AndroidX ToolbarActionBar.
			activity.setActionBar(toolbar);
		}
	}
}
