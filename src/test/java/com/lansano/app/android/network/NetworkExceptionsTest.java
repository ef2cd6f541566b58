/*
 * Checks which toast showNetworkError picks for each kind of failure. Timeouts and JSON parse
 * errors get fixed strings; 401, 404 and 422 show the response body; 503 and 500 get fixed
 * strings. Other errors get either nothing or the no-internet text, depending on whether the
 * shadow connectivity manager reports a network.
 */
package com.lansano.app.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lansano.app.android.R;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkExceptionsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resets the toast shadow first, so null means this error showed no toast.
     */
    private String toastFor(Object error) {
        ShadowToast.reset();
        NetworkExceptions.Companion.showNetworkError(error, context);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Builds a Retrofit HttpException carrying the status code and a plain-text error body.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), body)));
    }

    @Test
    public void eachErrorKindGetsItsToast() {
        assertEquals(context.getString(R.string.timeout_error), toastFor(new SocketTimeoutException()));
        assertEquals(context.getString(R.string.parse_error), toastFor(new MalformedJsonException("x")));
        assertEquals(context.getString(R.string.parse_error), toastFor(new JsonSyntaxException("x")));
        assertEquals("未登录", toastFor(http(401, "未登录")));
        assertEquals("无此接口", toastFor(http(404, "无此接口")));
        assertEquals("参数错误", toastFor(http(422, "参数错误")));
        // A 503 ignores its body and gets the fixed too-frequent text; a 500 with an empty body
        // gets the server-error text.
        assertEquals(context.getString(R.string.request_too_frequently), toastFor(http(503, "busy")));
        assertEquals(context.getString(R.string.server_error), toastFor(http(500, "")));

        assertNull(toastFor(new IllegalStateException()));
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same unknown error now gets the no-internet text.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(context.getString(R.string.no_internet), toastFor(new IllegalStateException()));
    }
}
