// Stand-in for the minified Material snackbar manager: it keeps the snackbar showing and the one
// next in line, shows the next when the current one is dismissed, and dismisses the current one
// when its duration has run out.
package d.b.b.c.y;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class o {
	private static final int SHORT_MILLIS = 1500;
	private static final int LONG_MILLIS = 2750;
	private static o instance;

	/** Lock for the records. */
	public final Object b = new Object();
	/** Main-thread handler for the timeouts; a message's object is its record. */
	public final Handler c = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(final Message message) {
			synchronized (b) {
				final c_2 record = (c_2) message.obj;
				if (d == record) {
					a(record, 2);
				}
			}
			return true;
		}
	});
	/** The snackbar showing, and the one next in line. */
	public c_2 d;
	public c_2 e;

	public static o b() {
		if (instance == null) {
			instance = new o();
		}
		return instance;
	}

	/** Whether the callback's snackbar is showing. */
	public boolean c(final b_2 callback) {
		return d != null && d.callback == callback;
	}

	/** Whether the callback's snackbar is next in line. */
	public boolean d(final b_2 callback) {
		return e != null && e.callback == callback;
	}

	/** Schedules the record's timeout; an indefinite one has none. */
	public void g(final c_2 record) {
		if (record.b == -2) {
			return;
		}
		final int millis = record.b > 0 ? record.b : record.b == -1 ? SHORT_MILLIS : LONG_MILLIS;
		c.removeCallbacksAndMessages(record);
		c.sendMessageDelayed(Message.obtain(c, 0, record), millis);
	}

	/** Shows the snackbar next in line and starts its timeout. */
	public void h() {
		if (e != null) {
			d = e;
			e = null;
			final b_2 callback = d.callback;
			if (callback != null) {
				callback.show();
				g(d);
			} else {
				d = null;
			}
		}
	}

	/** Dismisses the record's snackbar; false when it has no callback. */
	public boolean a(final c_2 record, final int event) {
		final b_2 callback = record.callback;
		if (callback == null) {
			return false;
		}
		c.removeCallbacksAndMessages(record);
		callback.dismiss(event);
		return true;
	}

	/** Told by a snackbar that it is gone: the next one shows. */
	public void dismissed(final b_2 callback) {
		synchronized (b) {
			if (c(callback)) {
				d = null;
				h();
			}
		}
	}

	/** A snackbar's record: its duration and its callback. */
	public static class c_2 {
		public int b;
		final b_2 callback;

		public c_2(final int duration, final b_2 callback) {
			this.b = duration;
			this.callback = callback;
		}
	}

	/** What the manager calls on a snackbar. */
	public interface b_2 {
		void show();

		void dismiss(int event);
	}
}
