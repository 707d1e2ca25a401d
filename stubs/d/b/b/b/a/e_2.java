// Stand-in for the minified mobile-ads request and its builder; the stand-in ad service asks for
// nothing, so they carry nothing.
package d.b.b.b.a;

public class e_2 {
	public e_2(final a builder) {
	}

	public static class a {
	}
}
