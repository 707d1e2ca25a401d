// Stand-in for the Material snackbar manager: it keeps the snackbar showing and the one next in
// line, shows the next when the current one is dismissed, and dismisses the current one when its
// duration has run out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Records hold their callback strongly, where Material's manager keeps only a weak reference to
 * it. The handler treats every message as a timeout without checking its code. There are no calls
 * to queue, dismiss, pause or restore a snackbar, so the records exist only as the public fields.
 */
public class SnackbarManager {
	private static final int SHORT_MILLIS = 1500;
	private static final int LONG_MILLIS = 2750;
	private static SnackbarManager instance;

	/** Lock for the records. */
	public final Object lock = new Object();
	/** Main-thread handler for the timeouts; a message's object is its record. */
	public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(final Message message) {
			synchronized (lock) {
				final SnackbarRecord record = (SnackbarRecord) message.obj;
				if (currentSnackbar == record) {
					cancelSnackbarLocked(record, 2);
				}
			}
			return true;
		}
	});
	/** The snackbar showing, and the one next in line. */
	public SnackbarRecord currentSnackbar;
	public SnackbarRecord nextSnackbar;

	public static SnackbarManager getInstance() {
		if (instance == null) {
			instance = new SnackbarManager();
		}
		return instance;
	}

	/** Whether the callback's snackbar is showing. */
	public boolean isCurrentSnackbarLocked(final Callback callback) {
		return currentSnackbar != null && currentSnackbar.callback == callback;
	}

	/** Whether the callback's snackbar is next in line. */
	public boolean isNextSnackbarLocked(final Callback callback) {
		return nextSnackbar != null && nextSnackbar.callback == callback;
	}

	/** Schedules the record's timeout; an indefinite one has none. */
	public void scheduleTimeoutLocked(final SnackbarRecord record) {
		if (record.duration == -2) {
			return;
		}
		final int millis = record.duration > 0 ? record.duration : record.duration == -1 ? SHORT_MILLIS : LONG_MILLIS;
		handler.removeCallbacksAndMessages(record);
		handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
	}

	/** Shows the snackbar next in line and starts its timeout. */
	public void showNextSnackbarLocked() {
		if (nextSnackbar != null) {
			currentSnackbar = nextSnackbar;
			nextSnackbar = null;
			final Callback callback = currentSnackbar.callback;
			if (callback != null) {
				callback.show();
				scheduleTimeoutLocked(currentSnackbar);
			} else {
				currentSnackbar = null;
			}
		}
	}

	/** Dismisses the record's snackbar; false when it has no callback. */
	public boolean cancelSnackbarLocked(final SnackbarRecord record, final int event) {
		final Callback callback = record.callback;
		if (callback == null) {
			return false;
		}
		handler.removeCallbacksAndMessages(record);
		callback.dismiss(event);
		return true;
	}

	/** Told by a snackbar that it is gone: the next one shows. */
	public void onDismissed(final Callback callback) {
		synchronized (lock) {
			if (isCurrentSnackbarLocked(callback)) {
				currentSnackbar = null;
				showNextSnackbarLocked();
			}
		}
	}

	/** A snackbar's record: its duration and its callback. */
	public static class SnackbarRecord {
		public int duration;
		final Callback callback;

		public SnackbarRecord(final int duration, final Callback callback) {
			this.duration = duration;
			this.callback = callback;
		}
	}

	/** What the manager calls on a snackbar. */
	public interface Callback {
		void show();

		void dismiss(int event);
	}
}
