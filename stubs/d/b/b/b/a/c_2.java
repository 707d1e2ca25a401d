// Stand-in for the minified mobile-ads listener.
package d.b.b.b.a;

public abstract class c_2 {
	/** An ad has loaded. */
	public abstract void e();
}
