// Stand-in for the AndroidX drawer toggle: it puts its arrow drawable on the toolbar's
// navigation button, opens or closes the drawer when that button is clicked, and follows the
// drawer's state as one of its listeners.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
	/** The toolbar's navigation button. */
	public final ToolbarDelegate delegate;
	/** The drawer. */
	public final DrawerLayout drawerLayout;
	/** The navigation icon. */
	public final DrawerArrowDrawable slider;
	/** Descriptions of the navigation button while the drawer is closed and open. */
	public final int openDrawerContentDescRes;
	public final int closeDrawerContentDescRes;
	/** Whether the missing navigation button has been warned about. */
	public boolean warnedForDisplayHomeAsUp;

	public ActionBarDrawerToggle(final Activity activity, final DrawerLayout drawer, final Toolbar toolbar, final int openDescription, final int closeDescription) {
		delegate = new ToolbarDelegate(toolbar);
		drawerLayout = drawer;
		slider = new DrawerArrowDrawable(toolbar.getContext());
		openDrawerContentDescRes = openDescription;
		closeDrawerContentDescRes = closeDescription;
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Toggles without regard to drawer lock modes, which the AndroidX toggle checks
				// before opening or closing.
				if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
					drawerLayout.closeDrawer(GravityCompat.START);
				} else {
					drawerLayout.openDrawer(GravityCompat.START);
				}
			}
		});
	}

	/** Sets the icon's position: 0 closed, 1 open. */
	public void setPosition(final float position) {
		slider.setProgress(position);
	}

	@Override
	public void onDrawerSlide(final View drawer, final float offset) {
		setPosition(Math.min(1.0F, Math.max(0.0F, offset)));
	}

	@Override
	public void onDrawerOpened(final View drawer) {
		setPosition(1.0F);
		// This also resets the icon, here and on closing. The AndroidX toggle changes only the
		// content description when the drawer opens or closes.
		delegate.setActionBarUpIndicator(slider, closeDrawerContentDescRes);
	}

	@Override
	public void onDrawerClosed(final View drawer) {
		setPosition(0.0F);
		delegate.setActionBarUpIndicator(slider, openDrawerContentDescRes);
	}

	public static class ToolbarDelegate {
		private final Toolbar toolbar;

		ToolbarDelegate(final Toolbar toolbar) {
			this.toolbar = toolbar;
		}

		/** Whether the navigation button can show: the toolbar carrying it is visible. */
		public boolean isNavigationVisible() {
			return toolbar.getVisibility() == View.VISIBLE;
		}

		/** Sets the navigation button's icon and its description. */
		public void setActionBarUpIndicator(final Drawable icon, final int description) {
			toolbar.setNavigationIcon(icon);
			toolbar.setNavigationContentDescription(description);
		}
	}
}
