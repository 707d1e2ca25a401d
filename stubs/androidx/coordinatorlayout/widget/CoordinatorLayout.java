// Stand-in for the AndroidX CoordinatorLayout: a plain FrameLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Has no child behaviours, unlike AndroidX.
 */
public class CoordinatorLayout extends FrameLayout {
	public CoordinatorLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
}
