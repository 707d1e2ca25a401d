package net.welvitia.banglaconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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
import java.time.Duration;
import java.util.ArrayList;

import c.b.e.a.d_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String convert(final MainActivity activity, final EditText from, final int button, final EditText to, final String text) {
		from.setText(text);
		activity.findViewById(button).performClick();
		return to.getText().toString();
	}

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
	}

	@Test
	public void commentsAreCopiedUnchanged() {
		final MainActivity activity = start();
		assertEquals("\u0995\u09b0\u09cd\u09ae <!--Kg\u00a9--> \u09b2\u09cb\u0995",
				convert(activity, activity.bijoyInput, R.id.b2u, activity.unicodeInput, "Kg\u00a9 <!--Kg\u00a9--> \u2020jvK"));
		assertEquals("Kg\u00a9 <!--\u0995\u09b0\u09cd\u09ae--> mZ\u00a8",
				convert(activity, activity.unicodeInput, R.id.u2b, activity.bijoyInput, "\u0995\u09b0\u09cd\u09ae <!--\u0995\u09b0\u09cd\u09ae--> \u09b8\u09a4\u09cd\u09af"));
	}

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
}
