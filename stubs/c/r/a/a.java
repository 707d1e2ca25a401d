// Stand-in for the minified AndroidX local broadcast manager: the app-wide registry of receivers
// and their intent filters, kept by receiver and by action.
package c.r.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public class a {
	private static a instance;

	/** Records by receiver. */
	public final HashMap<BroadcastReceiver, ArrayList<c_2>> d = new HashMap<>();
	/** Records by action. */
	public final HashMap<String, ArrayList<c_2>> e = new HashMap<>();

	/** The app-wide instance. */
	public static synchronized a a(final Context context) {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	/** Registers the receiver for the filter's actions. */
	public void b(final BroadcastReceiver receiver, final IntentFilter filter) {
		synchronized (d) {
			final c_2 record = new c_2(filter, receiver);
			ArrayList<c_2> records = d.get(receiver);
			if (records == null) {
				records = new ArrayList<>(1);
				d.put(receiver, records);
			}
			records.add(record);
			for (int index = 0; index < filter.countActions(); index++) {
				final String action = filter.getAction(index);
				ArrayList<c_2> actionRecords = e.get(action);
				if (actionRecords == null) {
					actionRecords = new ArrayList<>(1);
					e.put(action, actionRecords);
				}
				actionRecords.add(record);
			}
		}
	}

	/** A registration: the filter, its receiver, and whether it has been unregistered. */
	public static class c_2 {
		public final IntentFilter a;
		public final BroadcastReceiver b;
		public boolean d;

		c_2(final IntentFilter filter, final BroadcastReceiver receiver) {
			a = filter;
			b = receiver;
		}
	}
}
