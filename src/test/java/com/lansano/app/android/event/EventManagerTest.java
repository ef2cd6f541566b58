/*
 * Checks EventManager's delivery: each Recorder logs an event as its code followed by its
 * arguments, e.g. 5[face.png]. profile, listening for 5 and 6, gets only the 6 sent before its
 * unregistering; login gets the first 1 but not the later one. Unregistering wraps the same
 * recorder in a new EventSubscriber, so the test passes only if that removes the earlier
 * registration.
 */
package com.lansano.app.android.event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventManagerTest {

    private static final class Recorder implements EventObserver {
        final int[] codes;
        final List<String> received = new ArrayList<>();

        Recorder(int... codes) {
            this.codes = codes;
        }

        @Override
        public int[] listEvents() {
            return codes;
        }

        @Override
        public void onEvent(int event, Object... args) {
            received.add(event + Arrays.toString(args));
        }
    }

    @Test
    public void deliversOnlyListedCodesAndNothingAfterUnregister() {
        Recorder login = new Recorder(1);
        Recorder profile = new Recorder(5, 6);
        EventManager.INSTANCE.register(new EventSubscriber(login));
        EventManager.INSTANCE.register(new EventSubscriber(profile));

        EventManager.INSTANCE.notify(6, "新昵称");
        EventManager.INSTANCE.notify(1);
        EventManager.INSTANCE.unregister(new EventSubscriber(profile));
        EventManager.INSTANCE.notify(5, "face.png");
        // Both recorders end unregistered, so the shared singleton keeps neither for later tests.
        EventManager.INSTANCE.unregister(new EventSubscriber(login));
        EventManager.INSTANCE.notify(1);

        assertEquals(List.of("1[]"), login.received);
        assertEquals(List.of("6[新昵称]"), profile.received);
    }
}
