// Stand-in for the AndroidX local broadcast manager: the app-wide registry of receivers and
// their intent filters, kept by receiver and by action.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalBroadcastManager {
	private static LocalBroadcastManager instance;

	/** Records by receiver. */
	public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
	/** Records by action. */
	public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();

	/** The app-wide instance. */
	public static synchronized LocalBroadcastManager getInstance(final Context context) {
		// The context is ignored here. AndroidX keeps the application context so it can deliver
		// broadcasts on its main looper.
		if (instance == null) {
			instance = new LocalBroadcastManager();
		}
		return instance;
	}

	/** Registers the receiver for the filter's actions. */
	public void registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter) {
		synchronized (receivers) {
			final ReceiverRecord record = new ReceiverRecord(filter, receiver);
			ArrayList<ReceiverRecord> records = receivers.get(receiver);
			if (records == null) {
				records = new ArrayList<>(1);
				receivers.put(receiver, records);
			}
			records.add(record);
			for (int index = 0; index < filter.countActions(); index++) {
				final String action = filter.getAction(index);
				ArrayList<ReceiverRecord> actionRecords = actions.get(action);
				if (actionRecords == null) {
					actionRecords = new ArrayList<>(1);
					actions.put(action, actionRecords);
				}
				actionRecords.add(record);
			}
		}
	}

	/** A registration: the filter, its receiver, and whether it has been unregistered. */
	public static class ReceiverRecord {
		public final IntentFilter filter;
		public final BroadcastReceiver receiver;
		public boolean dead;

		ReceiverRecord(final IntentFilter filter, final BroadcastReceiver receiver) {
			this.filter = filter;
			this.receiver = receiver;
		}
	}
}
