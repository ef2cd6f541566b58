/*
 * Checks that SingleLiveEvent hands each value to an active observer once and gives a later
 * observer nothing old. Plain LiveData, by contrast, replays its latest value to a new active
 * observer.
 */
package com.lansano.app.android.liveUtils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    /**
     * Builds a STARTED lifecycle. The owner in holder[0] returns the registry, and the registry's
     * provider looks the owner up through the same slot, because neither object exists before the
     * other.
     */
    private static LifecycleRegistry started(LifecycleOwner[] holder) {
        LifecycleRegistry registry = new LifecycleRegistry(() -> holder[0].getLifecycle());
        holder[0] = () -> registry;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return registry;
    }

    @Test
    public void deliversEachValueOnceAndNotAgainToAReturningObserver() {
        LifecycleOwner[] first = new LifecycleOwner[1];
        LifecycleRegistry firstRegistry = started(first);
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> seen = new ArrayList<>();
        event.observe(first[0], seen::add);

        event.setValue("paid");
        event.setValue("refresh");
        firstRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        LifecycleOwner[] second = new LifecycleOwner[1];
        started(second);
        event.observe(second[0], seen::add);

        assertEquals(List.of("paid", "refresh"), seen);
    }
}
