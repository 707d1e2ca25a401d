// Stand-in for the minified mobile-ads interstitial; there is no ad server here. Loading takes
// one turn of the main looper and always succeeds; the interstitial has nothing to show.
package d.b.b.b.a.v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.b.b.b.a.e_2;

public class a {
	private a() {
	}

	/** Loads an interstitial for the ad unit and tells the callback. */
	public static void a(final Context context, final String adUnitId, final e_2 request, final b_2 callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.b(new a());
			}
		});
	}
}
