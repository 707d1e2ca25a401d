/*
 * Converts text between the encoding held in bijoyInput and Bengali Unicode in unicodeInput. The
 * rules come from a zip file rebuilt from the asset bc. onCreate loads two rule lists into
 * bijoyRules and unicodeRules, then wires the toolbar, drawer toggle, banner ads, snackbar button
 * and the buttons that read those lists. Each convert button splits its input on comment markers
 * and reorders vowel signs and conjunct parts by hand. It then applies its rule list in order,
 * finishes with fixed replacements, and writes the result into the other field. A broadcast
 * receiver is registered in onResume and removed in onPause.
 */
package net.welvitia.banglaconverter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;


import app.converter.helper.ConversionRule;
import app.converter.helper.ExitConfirmListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Single screen of the app, set in onCreate as the navigation item listener of nav_view.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
	public static final int defaultCode = 0;
	/**
	 * Both refer to this activity. onCreate uses appContext for file paths, assets and the toast,
	 * and onBackPressed passes appActivity to the dialog builder.
	 */
	public Context appContext = this;
	public Activity appActivity = this;
	public Button bijoyToUnicodeButton;
	public Button unicodeToBijoyButton;
	public Button clearButton;
	public EditText bijoyInput;
	public EditText unicodeInput;
	/**
	 * Filled in onCreate from the first and second line of the rules file. The convert buttons
	 * apply them in list order, so each rule sees the output of every earlier one. They stay unset
	 * unless a non-directory zip entry is read.
	 */
	public ArrayList<ConversionRule> bijoyRules;
	public ArrayList<ConversionRule> unicodeRules;
	public AdView topAdView;
	public AdView bottomAdView;
	/**
	 * Created at the end of onCreate, registered for two actions in onResume and removed in
	 * onPause, so it receives only while the activity is resumed.
	 */
	public BroadcastReceiver messageReceiver;

	@Override
	public void onBackPressed() {
		final DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			final AlertDialog.Builder builder = new AlertDialog.Builder(appActivity);
			final AlertController.AlertParams params = builder.P;
			params.mIconId = R.mipmap.ic_launcher;
			params.mTitle = "Confirmation";
			params.mMessage = "Are you sure to EXIT?";
			params.mPositiveButtonText = "Yes";
			params.mPositiveButtonListener = new ExitConfirmListener(this);
			params.mNegativeButtonText = "No";
			params.mNegativeButtonListener = null;
			builder.create().show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before any findViewById below. Button clicks arrive on the
		// main thread only after onCreate returns, so the rule lists are loaded before a convert
		// button can run.
		setContentView(R.layout.activity_main);
		final Toolbar toolbar = findViewById(R.id.toolbar);
		getDelegate().setSupportActionBar(toolbar);
		topAdView = findViewById(R.id.mainAdView);
		bottomAdView = findViewById(R.id.mainAdView2);
		// One request object is reused for both banners and the interstitial load.
		AdRequest request = new AdRequest(new AdRequest.Builder());
		topAdView.loadAd(request);
		// Each banner becomes visible only from its own onAdLoaded callback. A failed load leaves
		// the view as the layout set it.
		topAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Show the ad after it's loaded
				topAdView.setVisibility(View.VISIBLE);
			}
		});
		bottomAdView.loadAd(request);
		bottomAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Show the ad after it's loaded
				bottomAdView.setVisibility(View.VISIBLE);
			}
		});
		InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", request, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(Object interstitialAd) {
				// the loaded interstitial is not used
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// a failed load is ignored
			}
		});
		final FloatingActionButton fab = findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// find the parent for the snackbar: a CoordinatorLayout, the content view or else the outermost FrameLayout
				ViewGroup parentGroup = null;
				// Walks up from the clicked view. A CoordinatorLayout or the content frame ends
				// the search at once. Any other FrameLayout is remembered and overwritten by later
				// ones, so without a stop the outermost FrameLayout wins. The walk ends when a
				// parent is not a View, such as the view root.
				while (true) {
					if (view instanceof CoordinatorLayout
							|| (view instanceof FrameLayout && view.getId() == android.R.id.content)) {
						parentGroup = (ViewGroup) view;
						break;
					}
					if (view instanceof FrameLayout) {
						parentGroup = (ViewGroup) view;
					}
					if (view != null) {
						final ViewParent parent = view.getParent();
						view = parent instanceof View ? (View) parent : null;
					}
					if (view == null) {
						break;
					}
				}
				// With neither a FrameLayout nor a CoordinatorLayout above the button, the click
				// throws instead of showing nothing.
				if (parentGroup == null) {
					throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
				}
				final Context context = parentGroup.getContext();
				final LayoutInflater inflater = LayoutInflater.from(context);
				final TypedArray array = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
				final int resourceId = array.getResourceId(0, -1);
				final int resourceId1 = array.getResourceId(1, -1);
				array.recycle();
				// getResourceId returns the -1 default when an attribute is missing. The material
				// layout is used only when both attributes resolve, and one missing attribute
				// falls back to the design layout.
				final boolean materialTheme = resourceId != -1 && resourceId1 != -1;
				final SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(materialTheme
						? R.layout.mtrl_layout_snackbar_include
						: R.layout.design_layout_snackbar_include, parentGroup, false);
				// The same inflated layout is passed as both the content view and its content view
				// callback.
				final Snackbar snackbar = new Snackbar(context, parentGroup, content, content);
				((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView()
						.setText("Replace with your own action");
				// long duration
				snackbar.duration = 0;
				// the action has no click listener, so its button is hidden
				final TextView actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
				actionView.setVisibility(View.GONE);
				actionView.setOnClickListener(null);
				snackbar.hasAction = false;
				// hand the snackbar to the manager to be shown
				final SnackbarManager manager = SnackbarManager.getInstance();
				final int duration = snackbar.getDuration();
				final SnackbarManager.Callback callback = snackbar.managerCallback;
				// All changes to the manager's records happen under its lock. If this snackbar is
				// already current, only its duration changes, and its timeout is rescheduled after
				// pending messages for it are removed. Otherwise it becomes or updates the next
				// record. With no current snackbar, or when the current one cannot be cancelled,
				// the next is shown at once. A successful cancel leaves the next record waiting
				// for the current one's dismissal.
				synchronized (manager.lock) {
					if (manager.isCurrentSnackbarLocked(callback)) {
						final SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
						current.duration = duration;
						manager.handler.removeCallbacksAndMessages(current);
						manager.scheduleTimeoutLocked(manager.currentSnackbar);
					} else {
						if (manager.isNextSnackbarLocked(callback)) {
							manager.nextSnackbar.duration = duration;
						} else {
							manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, callback);
						}
						final SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
						if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
							manager.currentSnackbar = null;
							manager.showNextSnackbarLocked();
						}
					}
				}
			}
		});
		final DrawerLayout drawer = findViewById(R.id.drawer_layout);
		final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		// register the toggle as a drawer listener
		if (drawer.listeners == null) {
			drawer.listeners = new ArrayList<>();
		}
		drawer.listeners.add(toggle);
		// sync the toggle indicator with the drawer state
		toggle.setPosition(toggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
		final DrawerArrowDrawable slider = toggle.slider;
		final int description = toggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
		if (!toggle.warnedForDisplayHomeAsUp && !toggle.delegate.isNavigationVisible()) {
			Log.w("ActionBarDrawerToggle",
					"DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
			toggle.warnedForDisplayHomeAsUp = true;
		}
		toggle.delegate.setActionBarUpIndicator(slider, description);
		final NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		try {
			// Rebuilds a zip file in internal storage from the asset bc. The asset holds one count
			// byte, one size byte, that many blocks of that size, and then the remaining data. The
			// file gets "PK", then the blocks in reverse order, then the rest unchanged. With a
			// count of 3, the blocks are written as 2, 1, 0.
			final String tmpFileName = appContext.getFilesDir().getPath() + File.separator + "bc";
			final InputStream assets = appContext.getAssets().open("bc");
			final FileOutputStream file = new FileOutputStream(tmpFileName);
			// the asset holds the zip header blocks in reverse order, preceded by their count and size
			final byte blockCount = (byte) assets.read(), blockSize = (byte) assets.read();
			final byte[][] headerBlocks = new byte[blockCount][blockSize];
			for (byte inc = 0; inc < blockCount; inc++) {
				assets.read(headerBlocks[inc]);
			}
			file.write("PK".getBytes());
			for (byte inc = 0; inc < blockCount; inc++) {
				file.write(headerBlocks[blockCount - inc - 1], 0, blockSize);
			}
			byte[] buffer = new byte[1024];
			int length;
			// Copies the remaining data in 1024-byte chunks until read returns -1 at end of
			// stream.
			while ((length = assets.read(buffer)) > 0) {
				file.write(buffer, 0, length);
			}
			file.close();
			assets.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		try {
			// Each non-directory entry is read as UTF-8 text. Line one feeds bijoyRules and line
			// two feeds unicodeRules, each a comma-separated list of pattern:replacement pairs.
			// For example, "a:b,c:d" yields a to b, then c to d. The lists are recreated per
			// entry, so with several entries only the last one's rules remain.
			final ZipFile zipFile = new ZipFile(appContext.getFilesDir().getPath() + File.separator + "bc");
			final Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				final ZipEntry zipEntry = entries.nextElement();
				if (!zipEntry.isDirectory()) {
					final InputStream inputStream = zipFile.getInputStream(zipEntry);
					final BufferedReader buf = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
					bijoyRules = new ArrayList<>();
					unicodeRules = new ArrayList<>();
					for (final String sub : buf.readLine().split(",")) {
						// Only the first two colon-separated parts are used, so text after a
						// second colon in a pair is dropped.
						String[] subSub = sub.split(":");
						bijoyRules.add(new ConversionRule(subSub[0], subSub[1]));
					}
					for (final String sub : buf.readLine().split(",")) {
						String[] subSub = sub.split(":");
						unicodeRules.add(new ConversionRule(subSub[0], subSub[1]));
					}
					buf.close();
					inputStream.close();
				}
			}
			zipFile.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// The extracted file is deleted right after parsing, so the rules live only in memory. The
		// toast appears whenever delete returns false, including when the file was never written.
		String tmpFileName = appContext.getFilesDir().getPath() + File.separator + "bc";
		if (!new File(tmpFileName).delete()) {
			Toast.makeText(appContext, "cant delete bc", Toast.LENGTH_LONG).show();
		}
		bijoyToUnicodeButton = findViewById(R.id.b2u);
		unicodeToBijoyButton = findViewById(R.id.u2b);
		clearButton = findViewById(R.id.clear);
		bijoyInput = findViewById(R.id.et_bijoy);
		unicodeInput = findViewById(R.id.et_unicode);
		// Only bijoyInput is drawn with the bundled font file; unicodeInput keeps its default
		// typeface.
		final Typeface bijoyFont = Typeface.createFromAsset(getAssets(), "SutonnyMJ.ttf");
		bijoyInput.setTypeface(bijoyFont);
		bijoyToUnicodeButton.setOnClickListener(new View.OnClickListener() {
			// Converts bijoyInput to Unicode into unicodeInput, and does nothing on empty input.
			// The text is cut at "-->" and each piece at "<!--". Only the part before "<!--" is
			// converted; the first part after it is appended unchanged. Example: "A-->B<!--C"
			// gives output "-->A'-->B'<!--C", and substring(3) drops the leading "-->". split
			// drops trailing empty pieces, so a trailing "-->" is not kept.
			public void onClick(final View v) {
				final String inputBijoy = bijoyInput.getText().toString();
				if (inputBijoy.length() > 0) {
					final String[] bijoyLines = inputBijoy.split("-->");
					final StringBuilder output = new StringBuilder();
					for (final String bijoyLine : bijoyLines) {
						final String[] bijoySubLines = bijoyLine.split("<!--");
						output.append("-->");
						final String bijoyText = bijoySubLines[0];
						// One leading blank and five trailing blanks let the lookahead read
						// charAt(index + 1) and further without going past the end. substring(1,
						// length - 4) later drops the leading blank and the last four characters.
						final String input = ' ' + bijoyText + "     ";
						final StringBuilder reordered = new StringBuilder();
						reordered.append(input.substring(0, 1));
						for (int index = 1; index < input.length() - 1; ++index) {
							final String currentLetter = String.valueOf(input.charAt(index));
							final String nextLetter = String.valueOf(input.charAt(index + 1));
							if (nextLetter.equals("\u00a9")) {
								if (index <= input.length() - 2) {
									reordered.append(nextLetter).append(currentLetter);
									++index;
									continue;
								} else if (String.valueOf(input.charAt(index + 2)).equals("\u00aa")) {
									final String secondNextLetter = String.valueOf(input.charAt(index + 2));
									reordered.append(nextLetter).append(secondNextLetter).append(currentLetter);
									index += 2;
									continue;
								} else {
									reordered.append(nextLetter).append(currentLetter);
									++index;
								}
							} else {
								reordered.append(currentLetter);
							}
						}
						String converted = reordered.toString().replace("k\u00a6\u00a9", "\u00a9k\u00a6");
						// Rules use plain replace, rewriting every occurrence at once and in list
						// order. A later rule can rewrite text produced by an earlier one, so the
						// order of pairs in the rules file matters.
						for (final ConversionRule letterMap : bijoyRules) {
							converted = converted.replace(letterMap.pattern, letterMap.replacement);
						}
						// Collapses two consecutive viramas (U+09CD) into one before the
						// vowel-sign pass, which only looks for single viramas.
						final String finalVowels = converted.replace("\u09cd\u09cd", "\u09cd");
						final StringBuilder finalVowelsSb = new StringBuilder();
						// move the pre-base vowel signs behind the consonant (cluster) they belong to
						for (int index = 0; index < finalVowels.length(); ++index) {
							String currentLetter = String.valueOf(finalVowels.charAt(index));
							if (index > 0) {
								final String previousLetter = String.valueOf(finalVowels.charAt(index - 1));
								// When the previous character is U+09BF, U+09C7 or U+09C8, the
								// current consonant and any virama-joined letters are written
								// first, then the sign. With viramas at index+1 and index+3, five
								// characters precede the sign; with one at index+1 only, three do.
								// Example: sign then "k" becomes "k" then sign. The length checks
								// keep lookahead inside the trailing blanks.
								if (previousLetter.equals("\u09bf") || previousLetter.equals("\u09c7") || previousLetter.equals("\u09c8")) {
									if (index < finalVowels.length() - 4 && String.valueOf(finalVowels.charAt(index + 1)).equals("\u09cd") && String.valueOf(finalVowels.charAt(index + 3)).equals("\u09cd")) {
										finalVowelsSb.append(finalVowels.substring(index, index + 5)).append(previousLetter);
										index += 4;
									} else if (index < finalVowels.length() - 4 && String.valueOf(finalVowels.charAt(index + 1)).equals("\u09cd")) {
										finalVowelsSb.append(currentLetter).append(String.valueOf(finalVowels.charAt(index + 1))).append(finalVowels.charAt(index + 2)).append(previousLetter);
										index += 2;
									} else if (index < finalVowels.length() - 4) {
										finalVowelsSb.append(currentLetter).append(previousLetter);
									} else if (index < finalVowels.length() - 2 && String.valueOf(finalVowels.charAt(index + 1)).equals("\u09cd")) {
										finalVowelsSb.append(currentLetter).append(String.valueOf(finalVowels.charAt(index + 1))).append(finalVowels.charAt(index + 2)).append(previousLetter);
										index += 3;
									} else {
										finalVowelsSb.append(currentLetter).append(previousLetter);
										++index;
									}
									continue;
								} else if (currentLetter.equals("\u09bf") || currentLetter.equals("\u09c7") || currentLetter.equals("\u09c8")) {
									continue;
								}
							} else if (currentLetter.equals("\u09bf") || currentLetter.equals("\u09c7") || currentLetter.equals("\u09c8")) {
								continue;
							}
							finalVowelsSb.append(currentLetter);
						}
						// Fixed Unicode clean-ups, each applied in order over the whole string. An
						// e-sign followed by U+09BE or U+09D7 composes into U+09CB or U+09CC.
						// Several reph and ya-phala sequences are put into Unicode order, double
						// viramas collapse again, and "|" becomes the danda U+0964.
						converted = finalVowelsSb.toString().replace("\u09c7\u09be", "\u09cb")
								.replace("\u09c7\u09d7", "\u09cc")
								.replace("\u09a6\u09cd\u09cd\u09b0", "\u09a6\u09cd\u09cd\u09b0")
								.replace("\u09b0\u09cd\u09cd\u09af", "\u09cd\u09b0\u09cd\u09af")
								.replace("\u09c1\u09cd\u09af", "\u09cd\u09af\u09c1")
								.replace("\u09b0\u09cd\u09c1", "\u09c1\u09b0\u09cd")
								.replace("\u09b0\u09cd\u09be", "\u09be\u09b0\u09cd")
								.replace("\u09c2\u09cd\u09af", "\u09cd\u09af\u09c2")
								.replace("\u09cd\u09cd", "\u09cd")
								.replace("\u09a7\u09c7\u09b0\u09cd\u09ac", "\u09b0\u09cd\u09a7\u09cd\u09ac\u09c7")
								.replace("\u09b6\u09b0\u09cd\u09ac", "\u09b0\u09cd\u09b6\u09cd\u09ac")
								.replace("\u0997\u09b0\u09cd\u09b0", "\u09b0\u09cd\u0997\u09cd\u09b0")
								.replace("\u09a6\u09b0\u09cd\u09b0", "\u09b0\u09cd\u09a6\u09cd\u09b0")
								.replace("\u09a7\u09b0\u09cd\u09ac", "\u09b0\u09cd\u09a7\u09cd\u09ac")
								.replace("\u09b8\u09cd\u09b0\u09cd\u09ac", "\u09b0\u09cd\u09b8\u09cd\u09ac")
								.replace("\u09b6\u09bf\u09b0\u09cd\u09ac", "\u09b0\u09cd\u09b6\u09cd\u09ac\u09bf")
								.replace("\u09a8\u09cd\u09b0\u09cd\u09a7\u09cd\u09ac", "\u09a8\u09cd\u09a7\u09b0\u09cd\u09ac")
								.replace("\u09a7\u09b0\u09cd\u09b0\u09c0", "\u09b0\u09cd\u09a7\u09cd\u09b0\u09c0")
								.replace("\u09b0\u09cd\u09b6\u09cd\u09ac\u09af", "\u09b6\u09cd\u09ac\u09b0\u09cd\u09af")
								.replace("\u09aa\u09b0\u09cd\u09b0", "\u09b0\u09cd\u09aa\u09cd\u09b0")
								.replace("\u09a1\u09b0\u09cd\u09b0", "\u09b0\u09cd\u09a1\u09cd\u09b0")
								.replace("\u09b0\u09cd\u09b6\u09cd\u09ac\u09b0\u09c0", "\u09b6\u09b0\u09cd\u09ac\u09b0\u09c0")
								.replace("\u09aa\u09c2\u09ac\u09b0\u09cd\u09ac\u09be\u09b6\u09be", "\u09aa\u09c2\u09b0\u09cd\u09ac\u09cd\u09ac\u09be\u09b6\u09be")
								.replace("\u0997\u09be\u09a8\u09cd\u09a7\u09ac\u09b0\u09cd\u09ac", "\u0997\u09be\u09a8\u09cd\u09a7\u09b0\u09cd\u09ac\u09cd\u09ac")
								.replace("|", "\u0964");
						output.append(converted.substring(1, converted.length() - 4));
						if (bijoySubLines.length > 1) {
							output.append("<!--").append(bijoySubLines[1]);
						}
					}
					// substring(3) removes the "-->" the loop put before the first piece, and
					// focus moves to the result field.
					unicodeInput.setText(output.toString().substring(3));
					unicodeInput.requestFocus();
				}
			}
		});
		// Stops a scrolling parent from taking over drags inside the field for the length of a
		// gesture, then hands control back on ACTION_UP. Returning false lets the EditText still
		// handle the event.
		bijoyInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}
				return false;
			}
		});
		unicodeInput.setOnTouchListener(new View.OnTouchListener() {
			// Keeps the parent from taking over touches inside the field
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the parent to intercept touches on the child view
				v.getParent().requestDisallowInterceptTouchEvent(true);
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						// Allow the parent to intercept touch events again.
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}
				return false;
			}
		});
		unicodeToBijoyButton.setOnClickListener(new View.OnClickListener() {
			// Converts unicodeInput into the bijoyInput encoding. It uses the same "-->" and
			// "<!--" splitting, the same blank padding and the same trimming of the leading "-->".
			// Empty input does nothing.
			public void onClick(final View v) {
				final String inputUnicode = unicodeInput.getText().toString();
				if (inputUnicode.length() > 0) {
					final String[] unicodeLines = inputUnicode.split("-->");
					final StringBuilder output = new StringBuilder();
					for (final String unicodeLine : unicodeLines) {
						final String[] unicodeSubLines = unicodeLine.split("<!--");
						output.append("-->");
						final String unicodeText = unicodeSubLines[0];
						final String unicodeTextWithBlanks = ' ' + unicodeText + "     ";
						// Folds nukta sequences into single letters before the scan, for example
						// U+09A1 U+09BC into U+09DC, so the lookahead sees one character per
						// letter.
						final String input = unicodeTextWithBlanks.replace("\u09af\u09bc", "\u09df").replace("\u09ac\u09bc", "\u09b0").replace("\u09a1\u09bc", "\u09dc").replace("\u09a2\u09bc", "\u09dd");
						final StringBuilder unicodeSb = new StringBuilder();
						unicodeSb.append(input.substring(0, 1));
						for (int index = 1; index < input.length() - 1; ++index) {
							final String currentLetter = String.valueOf(input.charAt(index));
							final String nextLetter = String.valueOf(input.charAt(index + 1));
							// Reverses Unicode order for pre-base signs: a sign after a letter is
							// written before it. U+09CB is split into U+09C7, the letter, then
							// U+09BE, and U+09CC into U+09C7, the letter, then U+0160. Each case
							// consumes the sign with ++index.
							switch (nextLetter) {
								case "\u09bf":
								case "\u09c7":
								case "\u09c8":
									unicodeSb.append(nextLetter).append(currentLetter);
									++index;
									continue;
								case "\u09cb":
									unicodeSb.append("\u09c7").append(currentLetter).append("\u09be");
									++index;
									continue;
								case "\u09cc":
									unicodeSb.append("\u09c7").append(currentLetter).append("\u0160");
									++index;
									continue;
							}
							// The lookahead here reaches up to charAt(index + 5). The five trailing
							// blanks keep that in range: for the last real character at index L -
							// 6, index + 5 is L - 1.
							if (nextLetter.equals("\u09cd")) {
								final String previousLetter = String.valueOf(input.charAt(index - 1));
								final String thirdNextLetter = String.valueOf(input.charAt(index + 3));
								String secondNextLetter = String.valueOf(input.charAt(index + 2));
								final String fourthNextLetter = String.valueOf(input.charAt(index + 4));
								if (currentLetter.equals("\u09b0")) {
									if (secondNextLetter.equals("\u09af")) {
										if (previousLetter.equals("\u09cd")) {
											unicodeSb.append("\u00aa\u00a8");
											index += 2;
										} else if (thirdNextLetter.equals("\u09bf") || thirdNextLetter.equals("\u09c7") || thirdNextLetter.equals("\u09c8")) {
											unicodeSb.append(thirdNextLetter).append(secondNextLetter).append("\u00a9");
											index += 3;
										} else {
											unicodeSb.append(secondNextLetter).append("\u00a9");
											index += 2;
										}
										continue;
									} else if (thirdNextLetter.equals("\u09cd")) {
										if (fourthNextLetter.equals("\u09b0")) {
											unicodeSb.append(secondNextLetter).append(input.substring(index + 3, index + 5)).append("\u00a9");
											index += 4;
										} else {
											final String fifthNextLetter = String.valueOf(input.charAt(index + 5));
											if (fifthNextLetter.equals("\u09bf") || fifthNextLetter.equals("\u09c7") || fifthNextLetter.equals("\u09c8")) {
												unicodeSb.append(fifthNextLetter).append(input.substring(index + 2, index + 5)).append("\u00a9");
												index += 5;
											} else {
												unicodeSb.append(secondNextLetter).append("\u00a9").append(input.substring(index + 3, index + 5));
												index += 4;
											}
										}
										continue;
									} else {
										switch (thirdNextLetter) {
											case "\u09bf":
											case "\u09c7":
											case "\u09c8":
												unicodeSb.append(thirdNextLetter).append(secondNextLetter).append("\u00a9");
												index += 3;
												continue;
											case "\u09cb":
												unicodeSb.append("\u2021").append(secondNextLetter).append("\u00a9").append("v");
												index += 3;
												continue;
											default:
												unicodeSb.append(secondNextLetter).append("\u00a9");
												index += 2;
												continue;
										}
									}
								} else {
									// For any other letter with a virama, a two-consonant conjunct
									// followed by a pre-base sign gets the sign in front of its
									// three characters, and U+09CB and U+09CC are split as above.
									// A three-consonant conjunct is handled the same way, with the
									// sign read at index+5.
									switch (thirdNextLetter) {
										case "\u09bf":
										case "\u09c7":
										case "\u09c8":
											unicodeSb.append(thirdNextLetter).append(input.substring(index, index + 3));
											index += 3;
											continue;
										case "\u09cb":
											unicodeSb.append("\u09c7").append(input.substring(index, index + 3));
											unicodeSb.append("\u09be");
											index += 3;
											continue;
										case "\u09cc":
											unicodeSb.append("\u09c7").append(input.substring(index, index + 3));
											unicodeSb.append("\u0160");
											// The branches that return early from the switch also
											// advance index past the virama and the next consonant.
											// This keeps the loop from copying them a second time.
											index += 3;
											continue;
									}
									if (thirdNextLetter.equals("\u09cd")) {
										final String fifthNextLetter = String.valueOf(input.charAt(index + 5));
										switch (fifthNextLetter) {
											case "\u09bf":
											case "\u09c7":
											case "\u09c8":
												unicodeSb.append(fifthNextLetter).append(input.substring(index, index + 5));
												index += 5;
												continue;
											case "\u09cb":
												unicodeSb.append("\u09c7").append(input.substring(index, index + 5));
												unicodeSb.append("\u09be");
												index += 5;
												continue;
										}
									}
								}
							}
							// Characters not consumed by a case above, including conjuncts without
							// a following sign, are copied one at a time.
							unicodeSb.append(currentLetter);
						}
						String converted = unicodeSb.toString();
						// Applies unicodeRules in list order with plain replace, as the other
						// button does with bijoyRules.
						for (final ConversionRule letterMap : unicodeRules) {
							converted = converted.replace(letterMap.pattern, letterMap.replacement);
						}
						// The split runs once, before the loop, so the words checked do not change
						// while converted is rewritten. Only words longer than one character have
						// their first character swapped, wherever that word starts a word in converted.
						for (final String word : converted.split("\\s")) {
							if (word.length() > 1) {
								switch (String.valueOf(word.charAt(0))) {
									case "\u2021":
										converted = converted.replaceAll("(?<!\\S)" + Pattern.quote(word), Matcher.quoteReplacement('\u2020' + word.substring(1)));
										continue;
									case "\u2030":
										converted = converted.replaceAll("(?<!\\S)" + Pattern.quote(word), Matcher.quoteReplacement('\u02c6' + word.substring(1)));
										continue;
								}
							}
						}
						// After the padding is dropped, fixed character pairs are rewritten. The
						// danda U+0964 becomes "|" again, undoing the last step of the other
						// button.
						converted = converted.substring(1, converted.length() - 4).replace("\u0161\u00d4", "\u0161\u2018")
								.replace("h\u00a9\u09cb", "\u2021h\u00a9v")
								.replace("h\u00a9\u09cc", "\u2021h\u00a9\u0160")
								.replace("\u2021\u02dc\u00a9h", "\u2021`\u00aa\u00a8")
								.replace("e\u00a9^", "e\u0178\u00a9").replace("Z\u00a9&Zw", "w\u00cb\u00a9")
								.replace("\u00ce\u00a9w", "w\u00ce\u00a9").replace("c\u00aa", "c\u00d6")
								.replace("k\u00aa", "k\u00d6").replace("\u00f7\u00ab", "\u00f7\u00aa")
								.replace("\u00f3\u00ab", "\u00f3\u00aa").replace("U\u00ab", "U\u00aa")
								.replace("\u0964", "|");
						output.append(converted);
						if (unicodeSubLines.length > 1) {
							output.append("<!--").append(unicodeSubLines[1]);
						}
					}
					// substring(3) drops the leading "-->", and focus moves to the result field.
					bijoyInput.setText(output.toString().substring(3));
					bijoyInput.requestFocus();
				}
			}
		});
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Clears only the two fields; the rule lists stay loaded.
				bijoyInput.setText("");
				unicodeInput.setText("");
			}
		});
		// Created here, but registered only in onResume, so no broadcast reaches it before the
		// activity resumes.
		messageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (getIntent().getAction().equals("pushNotification")) {
					String message = intent.getStringExtra("message");
				}
			}
		};
		// The launch intent goes through the same handling as later intents, so a webURL extra in
		// the starting intent opens a browser right away.
		onNewIntent(getIntent());
	}

	@Override
	public void onPause() {
		// unregister the receiver from the local broadcast manager
		final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
		final BroadcastReceiver receiver = messageReceiver;
		synchronized (broadcastManager.receivers) {
			final ArrayList<LocalBroadcastManager.ReceiverRecord> records = broadcastManager.receivers.remove(receiver);
			if (records != null) {
				// Lists are walked from the end so remove(k) does not shift entries not yet
				// visited. Each record is marked dead, so broadcasts already queued for it are
				// skipped. An action left with no receivers is dropped from the map.
				for (int index = records.size() - 1; index >= 0; index--) {
					final LocalBroadcastManager.ReceiverRecord record = records.get(index);
					record.dead = true;
					for (int actionIndex = 0; actionIndex < record.filter.countActions(); actionIndex++) {
						final String action = record.filter.getAction(actionIndex);
						final ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = broadcastManager.actions.get(action);
						if (actionRecords != null) {
							for (int k = actionRecords.size() - 1; k >= 0; k--) {
								final LocalBroadcastManager.ReceiverRecord actionRecord = actionRecords.get(k);
								if (actionRecord.receiver == receiver) {
									actionRecord.dead = true;
									actionRecords.remove(k);
								}
							}
							if (actionRecords.size() <= 0) {
								broadcastManager.actions.remove(action);
							}
						}
					}
				}
			}
		}
		super.onPause();
	}

	public static String capitalizeWords(String words) {
		// Upper-cases the first letter at the start and the first letter after each whitespace
		// character. Non-letters neither reset nor use the flag. Example: "  hello 1world" gives "
		// Hello 1World", since '1' is copied while the flag stays set until 'w'. Null or empty
		// input is returned as is.
		if (TextUtils.isEmpty(words)) return words;
		char[] arr = words.toCharArray();
		boolean capitalizeNext = true;
		StringBuilder phrase = new StringBuilder();
		for (char c : arr) {
			if (capitalizeNext && Character.isLetter(c)) {
				phrase.append(Character.toUpperCase(c));
				capitalizeNext = false;
				continue;
			} else if (Character.isWhitespace(c)) {
				capitalizeNext = true;
			}
			phrase.append(c);
		}
		return phrase.toString();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Returns true without adding any items, so the options menu has no entries.
		return true;
	}

	@Override
	public void onNewIntent(final Intent intent) {
		// Starts a browsable view intent only when the webURL scheme is http or https, compared
		// ignoring case. Any other scheme, or a URL with none, returns without starting anything.
		if (intent.getStringExtra("webURL") != null) {
			final Uri webUri = Uri.parse(intent.getStringExtra("webURL"));
			final String scheme = webUri.getScheme();
			if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
				return;
			}
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, webUri);
			browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			startActivity(browserIntent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();
		// action_settings is consumed with no action taken. Other items go to the default
		// handling.
		return id == R.id.action_settings || super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers the same receiver twice, once per action. onPause removes both registrations
		// in one pass because it looks up all records for the receiver.
		LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("registrationComplete"));
		LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("pushNotification"));
	}
}
