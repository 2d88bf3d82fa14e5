/*
 * Checks through Robolectric how two receivers of the same kind share one broadcast. Both
 * receivers are registered on the application context, the static sender sends a payload, and
 * after the main looper runs only one handler must have recorded it. After unregistering that
 * receiver, a second send must reach the other handler instead.
 */
package base.sys.sso;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Only the newest registered receiver relays the sign-in-elsewhere broadcast, to its handler. */
@RunWith(RobolectricTestRunner.class)
public class SinglePointReceiverTest {

    /**
     * Keeps the payload of each message whose what code is 100 and drops all other codes, so the
     * list's size is the number of relayed broadcasts that reached this handler.
     */
    static class Recorder extends SinglePointHandler {
        final List<Object> times = new ArrayList<>();

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                times.add(msg.obj);
            }
        }
    }

    @Test
    public void theNewestReceiverActsUntilItIsUnregistered() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder older = new Recorder();
        Recorder newer = new Recorder();
        SinglePointReceiver olderReceiver = new SinglePointReceiver(older);
        SinglePointReceiver newerReceiver = new SinglePointReceiver(newer);
        olderReceiver.register(context);
        newerReceiver.register(context);

        SinglePointReceiver.sendSinglePoint(context, 11L);
        // Broadcast delivery and the handler's message both run on the main looper, so it has to
        // be drained before the lists can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, older.times.size());
        assertEquals(11L, newer.times.get(0));

        // With the newer receiver gone, the older one must take the next broadcast, while the
        // newer handler keeps only its earlier single entry.
        newerReceiver.unregister(context);
        SinglePointReceiver.sendSinglePoint(context, 22L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22L, older.times.get(0));
        assertEquals(1, newer.times.size());
        olderReceiver.unregister(context);
    }
}
