// Stand-in for the minified mobile-ads load error; the stand-in ad service never fails.
package d.b.b.b.a;

public class j {
}
