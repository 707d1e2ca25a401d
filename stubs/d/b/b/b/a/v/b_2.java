// Stand-in for the minified mobile-ads interstitial load callback.
package d.b.b.b.a.v;

import d.b.b.b.a.j;

public interface b_2 {
	/** The interstitial has loaded. */
	void b(Object interstitial);

	/** The interstitial failed to load. */
	void a(j error);
}
