/*
 * Robolectric tests that drive MainActivity through its views and lifecycle. Each test builds a
 * fresh activity, fills fields or clicks widgets, idles the main looper where work is posted, and
 * checks text, visibility, dialogs or started intents. The conversion tests share convert and
 * check every SAMPLES pair in both directions. A few checks read LocalBroadcastManager's public
 * tables and a private ViewGroup flag, so they also depend on those internals.
 */
package net.welvitia.banglaconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Each pair holds legacy-encoded input at index 0 and the expected Unicode at index 1. Both
	 * conversion tests use every pair, so a new pair must convert exactly in both directions.
	 */
	private static final String[][] SAMPLES = {
			{"Avwg evsjvq Mvb MvB", "\u0986\u09ae\u09bf \u09ac\u09be\u0982\u09b2\u09be\u09df \u0997\u09be\u09a8 \u0997\u09be\u0987"},
			{"\u2020jvK", "\u09b2\u09cb\u0995"},
			{"evsjv\u2021`k", "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6"},
			{"Kw\u00a4\u00faDUvi", "\u0995\u09ae\u09cd\u09aa\u09bf\u0989\u099f\u09be\u09b0"},
			{"Kg\u00a9", "\u0995\u09b0\u09cd\u09ae"},
			{"c\u00d6_g", "\u09aa\u09cd\u09b0\u09a5\u09ae"},
			{"mZ\u00a8", "\u09b8\u09a4\u09cd\u09af"},
			{"\u2020K\u0160ZyK", "\u0995\u09cc\u09a4\u09c1\u0995"},
			{"D\u201dP", "\u0989\u099a\u09cd\u099a"},
			{"2024", "\u09e8\u09e6\u09e8\u09ea"},
	};

	/**
	 * setup() runs create, start, post-create, resume and visible, so the returned activity is
	 * resumed and its receivers are registered.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Sets the source field's text, clicks synchronously with performClick and returns the
	 * target's text. The target is not cleared first, so a target the button leaves alone keeps
	 * its old text.
	 */
	private static String convert(final MainActivity activity, final EditText from, final int button, final EditText to, final String text) {
		from.setText(text);
		activity.findViewById(button).performClick();
		return to.getText().toString();
	}

	/**
	 * onCreate must make the toolbar the action bar with the activity's title, inflate every view
	 * the other tests use and load both rule lists.
	 */
	@Test
	public void startsWithToolbarViewsAndRules() {
		final MainActivity activity = start();
		final Toolbar toolbar = activity.findViewById(R.id.toolbar);
		assertNotNull(activity.getActionBar());
		assertEquals(activity.getTitle(), toolbar.getTitle());
		for (final int id : new int[] {R.id.b2u, R.id.u2b, R.id.clear, R.id.et_bijoy, R.id.et_unicode, R.id.fab,
				R.id.nav_view, R.id.mainAdView, R.id.mainAdView2}) {
			assertNotNull(activity.findViewById(id));
		}
		assertFalse(activity.bijoyRules.isEmpty());
		assertFalse(activity.unicodeRules.isEmpty());
		assertFalse(new File(activity.getFilesDir(), "bc").exists());
	}

	@Test
	public void bijoyToUnicode() {
		final MainActivity activity = start();
		for (final String[] sample : SAMPLES) {
			assertEquals(sample[0], sample[1], convert(activity, activity.bijoyInput, R.id.b2u, activity.unicodeInput, sample[0]));
		}
	}

	@Test
	public void unicodeToBijoy() {
		final MainActivity activity = start();
		for (final String[] sample : SAMPLES) {
			assertEquals(sample[1], sample[0], convert(activity, activity.unicodeInput, R.id.u2b, activity.bijoyInput, sample[1]));
		}
		// only the word-initial e-kar takes its word-initial form, not the same letters inside a later word
		assertEquals("\u2020K evsjv\u2021K", convert(activity, activity.unicodeInput, R.id.u2b, activity.bijoyInput,
				"\u0995\u09c7 \u09ac\u09be\u0982\u09b2\u09be\u0995\u09c7"));
	}

	@Test
	public void commentsAreCopiedUnchanged() {
		final MainActivity activity = start();
		// Text between <!-- and --> is copied unchanged in both directions, even though it would
		// convert, while the words around it are still converted.
		assertEquals("\u0995\u09b0\u09cd\u09ae <!--Kg\u00a9--> \u09b2\u09cb\u0995",
				convert(activity, activity.bijoyInput, R.id.b2u, activity.unicodeInput, "Kg\u00a9 <!--Kg\u00a9--> \u2020jvK"));
		assertEquals("Kg\u00a9 <!--\u0995\u09b0\u09cd\u09ae--> mZ\u00a8",
				convert(activity, activity.unicodeInput, R.id.u2b, activity.bijoyInput, "\u0995\u09b0\u09cd\u09ae <!--\u0995\u09b0\u09cd\u09ae--> \u09b8\u09a4\u09cd\u09af"));
	}

	/**
	 * An empty source field leaves the target's text alone instead of clearing it; clear then
	 * empties both fields.
	 */
	@Test
	public void emptyFieldChangesNothingAndClearEmptiesBoth() {
		final MainActivity activity = start();
		activity.unicodeInput.setText("kept");
		assertEquals("kept", convert(activity, activity.bijoyInput, R.id.b2u, activity.unicodeInput, ""));
		activity.bijoyInput.setText("kept");
		assertEquals("kept", convert(activity, activity.unicodeInput, R.id.u2b, activity.bijoyInput, ""));
		activity.findViewById(R.id.clear).performClick();
		assertEquals("", activity.bijoyInput.getText().toString());
		assertEquals("", activity.unicodeInput.getText().toString());
	}

	@Test
	public void navigationButtonOpensAndClosesDrawer() {
		final MainActivity activity = start();
		final Toolbar toolbar = activity.findViewById(R.id.toolbar);
		final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		final DrawerArrowDrawable icon = (DrawerArrowDrawable) toolbar.getNavigationIcon();
		// Toolbar has no getter for its navigation button, so the loop keeps the last ImageButton
		// child and takes it to be that button.
		ImageButton button = null;
		for (int index = 0; index < toolbar.getChildCount(); index++) {
			if (toolbar.getChildAt(index) instanceof ImageButton) {
				button = (ImageButton) toolbar.getChildAt(index);
			}
		}
		assertEquals(activity.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());
		assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
		// The click toggles the drawer. The test expects the drawer's listener callback to move
		// the arrow to 1 and switch the description to the close text.
		button.performClick();
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());
		assertEquals(1.0F, icon.getProgress(), 0.0F);
		assertEquals(activity.getString(R.string.navigation_drawer_close), toolbar.getNavigationContentDescription());
		button.performClick();
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals(0.0F, icon.getProgress(), 0.0F);
	}

	@Test
	public void backClosesDrawerOrAsksBeforeExit() {
		final MainActivity activity = start();
		final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		drawer.openDrawer(GravityCompat.START);
		// With the drawer open, back only closes it, and no dialog may be shown.
		activity.onBackPressed();
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With the drawer closed, back asks before exiting instead of finishing.
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Confirmation", shadowOf(dialog).getTitle());
		assertEquals("Are you sure to EXIT?", shadowOf(dialog).getMessage());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog button clicks are delivered through a handler message, so the looper must run
		// before the dismissal can be seen.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Looks among the parent's direct children for a group whose first child is a
	 * SnackbarContentLayout. It returns null when no bar is attached and fails the test if two
	 * are.
	 */
	private static SnackbarContentLayout snackbarIn(final ViewGroup parent) {
		SnackbarContentLayout found = null;
		for (int index = 0; index < parent.getChildCount(); index++) {
			final View child = parent.getChildAt(index);
			if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof SnackbarContentLayout) {
				assertNull("one snackbar at a time", found);
				found = (SnackbarContentLayout) ((ViewGroup) child).getChildAt(0);
			}
		}
		return found;
	}

	/**
	 * The first click is at 0 s and a second click at 2 s replaces that bar. The second bar is
	 * still there 2 s later and gone after 3 s, so its timeout lies between 2 and 3 s.
	 */
	@Test
	public void floatingButtonShowsSnackbarUntilLongDuration() {
		final MainActivity activity = start();
		final View fab = activity.findViewById(R.id.fab);
		final CoordinatorLayout coordinator = (CoordinatorLayout) fab.getParent();
		fab.performClick();
		final SnackbarContentLayout first = snackbarIn(coordinator);
		assertEquals("Replace with your own action", first.getMessageView().getText().toString());
		// The bar is shown without an action, so its action button stays hidden.
		assertEquals(View.GONE, first.getActionView().getVisibility());

		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		fab.performClick();
		final SnackbarContentLayout second = snackbarIn(coordinator);
		assertNotNull(second);
		// A new bar is made for each click, and snackbarIn's single-bar check also proves the
		// first bar was removed.
		assertTrue(first != second);

		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertSame(second, snackbarIn(coordinator));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(snackbarIn(coordinator));
	}

	@Test
	public void adSlotsShowOnceLoaded() {
		// Only create() runs, so the ad load it starts is still waiting in the main looper and the
		// slot stays hidden.
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		final MainActivity activity = controller.get();
		assertEquals(View.GONE, activity.topAdView.getVisibility());
		// Running the posted load lets its onAdLoaded callback make both slots visible.
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.topAdView.getVisibility());
		assertEquals(View.VISIBLE, activity.bottomAdView.getVisibility());
	}

	@Test
	public void webLinkOpensOnlyHttpLinks() {
		// A webURL extra on the launching intent is opened in a browser while setup runs.
		final Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("webURL", "https://example.org/a");
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		final MainActivity activity = controller.get();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertEquals(Uri.parse("https://example.org/a"), started.getData());

		// newIntent hands each intent to the live activity's onNewIntent. ftp links, links without
		// a scheme and intents without the extra must start nothing.
		controller.newIntent(new Intent().putExtra("webURL", "ftp://example.org/a"));
		controller.newIntent(new Intent().putExtra("webURL", "example.org"));
		controller.newIntent(new Intent());
		// getNextStartedActivity removes what it returns, so this single null covers all three
		// intents above.
		assertNull(shadowOf(activity).getNextStartedActivity());
		controller.newIntent(new Intent().putExtra("webURL", "http://example.org/b"));
		started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.parse("http://example.org/b"), started.getData());
	}

	/**
	 * Searches the by-action table for this receiver instance, compared by identity; an action
	 * with no records gives false.
	 */
	private static boolean registered(final LocalBroadcastManager manager, final String action, final BroadcastReceiver receiver) {
		final ArrayList<LocalBroadcastManager.ReceiverRecord> records = manager.actions.get(action);
		if (records != null) {
			for (final LocalBroadcastManager.ReceiverRecord record : records) {
				if (record.receiver == receiver) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void receiverIsRegisteredOnlyWhileResumed() {
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final BroadcastReceiver receiver = controller.get().messageReceiver;
		final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(controller.get());
		final ArrayList<LocalBroadcastManager.ReceiverRecord> records = manager.receivers.get(receiver);
		// Two records mean two registerReceiver calls, one per action; a single filter holding
		// both actions would give one record.
		assertEquals(2, records.size());
		assertTrue(registered(manager, "registrationComplete", receiver));
		assertTrue(registered(manager, "pushNotification", receiver));
		controller.pause();
		assertNull(manager.receivers.get(receiver));
		assertFalse(registered(manager, "registrationComplete", receiver));
		assertFalse(registered(manager, "pushNotification", receiver));
		// The test expects unregistering to mark each removed record dead, not only to drop it
		// from both tables.
		assertTrue(records.get(0).dead && records.get(1).dead);
	}

	/**
	 * action_settings is consumed with true. An id the menu does not handle, here the clear
	 * button's, falls through to false.
	 */
	@Test
	public void settingsItemIsConsumed() {
		final MainActivity activity = start();
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.clear)));
	}

	/**
	 * The first letter of each word is upper-cased even after a digit, so 1st becomes 1St. Spaces
	 * and tabs are kept, null gives null and an empty string gives an empty string.
	 */
	@Test
	public void capitalizeWords() {
		assertEquals("1St Place", MainActivity.capitalizeWords("1st place"));
		assertEquals("Ab  Cd\tEf", MainActivity.capitalizeWords("ab  cd\tef"));
		assertNull(MainActivity.capitalizeWords(null));
		assertEquals("", MainActivity.capitalizeWords(""));
	}

	/**
	 * Reads ViewGroup's private mGroupFlags by reflection; 0x80000 is its FLAG_DISALLOW_INTERCEPT,
	 * which requestDisallowInterceptTouchEvent sets.
	 */
	private static boolean interceptDisallowed(final View field) {
		final int flags = ReflectionHelpers.getField(field.getParent(), "mGroupFlags");
		return (flags & 0x80000) != 0;
	}

	/**
	 * DOWN and MOVE in either field must stop the parent from intercepting the gesture, and UP
	 * must let it intercept again.
	 */
	@Test
	public void touchInFieldKeepsParentFromIntercepting() {
		final MainActivity activity = start();
		for (final EditText field : new EditText[] {activity.bijoyInput, activity.unicodeInput}) {
			final long now = SystemClock.uptimeMillis();
			field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
			assertTrue(interceptDisallowed(field));
			field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 9, 0));
			assertTrue(interceptDisallowed(field));
			field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 9, 0));
			assertFalse(interceptDisallowed(field));
		}
	}
}
