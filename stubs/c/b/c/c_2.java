// Stand-in for the minified AndroidX drawer toggle: it puts its arrow drawable on the toolbar's
// navigation button, opens or closes the drawer when that button is clicked, and follows the
// drawer's state as one of its listeners.
package c.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import c.b.e.a.d_2;

public class c_2 implements DrawerLayout.DrawerListener {
	/** The toolbar's navigation button. */
	public final ToolbarDelegate a;
	/** The drawer. */
	public final DrawerLayout b;
	/** The navigation icon. */
	public final d_2 c;
	/** Descriptions of the navigation button while the drawer is closed and open. */
	public final int d;
	public final int e;
	/** Whether the missing navigation button has been warned about. */
	public boolean f;

	public c_2(final Activity activity, final DrawerLayout drawer, final Toolbar toolbar, final int openDescription, final int closeDescription) {
		a = new ToolbarDelegate(toolbar);
		b = drawer;
		c = new d_2(toolbar.getContext());
		d = openDescription;
		e = closeDescription;
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (b.n(GravityCompat.START)) {
					b.b(GravityCompat.START);
				} else {
					b.openDrawer(GravityCompat.START);
				}
			}
		});
	}

	/** Sets the icon's position: 0 closed, 1 open. */
	public void e(final float position) {
		c.setProgress(position);
	}

	@Override
	public void onDrawerSlide(final View drawer, final float offset) {
		e(Math.min(1.0F, Math.max(0.0F, offset)));
	}

	@Override
	public void onDrawerOpened(final View drawer) {
		e(1.0F);
		a.a(c, e);
	}

	@Override
	public void onDrawerClosed(final View drawer) {
		e(0.0F);
		a.a(c, d);
	}

	public static class ToolbarDelegate {
		private final Toolbar toolbar;

		ToolbarDelegate(final Toolbar toolbar) {
			this.toolbar = toolbar;
		}

		/** Whether the navigation button can show: the toolbar carrying it is visible. */
		public boolean b() {
			return toolbar.getVisibility() == View.VISIBLE;
		}

		/** Sets the navigation button's icon and its description. */
		public void a(final Drawable icon, final int description) {
			toolbar.setNavigationIcon(icon);
			toolbar.setNavigationContentDescription(description);
		}
	}
}
