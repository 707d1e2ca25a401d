// Stand-in for the AndroidX app-compat Toolbar, over android.widget.Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
	public Toolbar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
}
