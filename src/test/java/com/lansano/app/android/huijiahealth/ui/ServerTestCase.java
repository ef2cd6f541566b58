package com.lansano.app.android.huijiahealth.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lansano.app.android.huijiahealth.App;
import com.lansano.app.android.huijiahealth.data.MyRepository;
import com.lansano.app.android.network.Resource;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.ApiServer;

/** Runs the app against the stub API server on 127.0.0.1 (started once, before the app is created). */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = new ApiServer();
            System.setProperty("api.base.url", server.start());
        }
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn dy pixels down (up when negative) over a refresh layout: refresh, or load more. */
    protected static void pull(View layout, float dy) {
        long now = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        layout.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
    }

    /** The repository as the app injects it into its view models. */
    protected static MyRepository repository() {
        return new BaseViewModel().getMyRepository();
    }

    /** Subscribes and waits for the resource stream's final state. */
    protected static <T> Resource<T> await(Flowable<Resource<T>> flow) {
        List<Resource<T>> states = new ArrayList<>();
        boolean[] done = {false};
        flow.subscribe(states::add, e -> done[0] = true, () -> done[0] = true);
        waitFor(() -> done[0]);
        assertTrue(states.size() > 0);
        return states.get(states.size() - 1);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T data(Flowable<Resource<T>> flow) {
        Resource<T> last = await(flow);
        if (!(last instanceof Resource.Success)) {
            fail("request failed: " + (last instanceof Resource.Failure ? ((Resource.Failure<T>) last).getError() : last));
        }
        return ((Resource.Success<T>) last).getData();
    }
}
