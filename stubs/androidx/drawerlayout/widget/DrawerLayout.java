// Stand-in for the AndroidX DrawerLayout: a FrameLayout whose child laid out with start gravity
// is the drawer, hidden until opened. Opening and closing are immediate, without animation.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
	/** Listeners told when a drawer slides, opens and closes; null until the app adds one. */
	public List<DrawerListener> listeners;

	public DrawerLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		final View drawer = findDrawer(Gravity.START);
		if (drawer != null) {
			drawer.setVisibility(View.GONE);
		}
	}

	/** Whether the drawer with the given gravity is open. */
	public boolean isDrawerOpen(final int gravity) {
		final View drawer = findDrawer(gravity);
		return drawer != null && drawer.getVisibility() == View.VISIBLE;
	}

	/** Closes the drawer with the given gravity. */
	public void closeDrawer(final int gravity) {
		setOpen(gravity, false);
	}

	/** Opens the drawer with the given gravity. */
	public void openDrawer(final int gravity) {
		setOpen(gravity, true);
	}

	private void setOpen(final int gravity, final boolean open) {
		final View drawer = findDrawer(gravity);
		if (drawer == null || (drawer.getVisibility() == View.VISIBLE) == open) {
			return;
		}
		// Opens or closes at once. AndroidX slides the drawer over time and reports many slide
		// offsets before the opened or closed callback.
		drawer.setVisibility(open ? View.VISIBLE : View.GONE);
		if (listeners != null) {
			for (final DrawerListener listener : listeners) {
				listener.onDrawerSlide(drawer, open ? 1.0F : 0.0F);
				if (open) {
					listener.onDrawerOpened(drawer);
				} else {
					listener.onDrawerClosed(drawer);
				}
			}
		}
	}

	private View findDrawer(final int gravity) {
		// Matches the start and end bits as given; AndroidX first resolves gravity against the
		// layout direction.
		final int wanted = gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
		for (int index = 0; index < getChildCount(); index++) {
			final View child = getChildAt(index);
			final int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
			if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY
					&& (childGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == wanted) {
				return child;
			}
		}
		return null;
	}

	public interface DrawerListener {
		void onDrawerSlide(View drawer, float offset);

		void onDrawerOpened(View drawer);

		void onDrawerClosed(View drawer);
	}
}
