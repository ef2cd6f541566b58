/*
 * Checks that countdown(2) emits three values, 2, 1 and 0, and then completes.
 */
package com.lansano.app.android.util;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import io.reactivex.observers.TestObserver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RxCountDownTest {

    @Test
    public void emitsRemainingSecondsDownToZeroThenCompletes() throws InterruptedException {
        TestObserver<Integer> observer = RxCountDown.INSTANCE.countdown(2).test();
        long end = System.currentTimeMillis() + 5_000;
        // Sleeps and idles the main looper in turn, so the ticks advance whether they follow real
        // time or the paused looper. Five seconds of real time caps the wait.
        while (observer.completions() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        observer.assertValues(2, 1, 0).assertComplete();
        assertEquals(3, observer.valueCount());
    }
}
