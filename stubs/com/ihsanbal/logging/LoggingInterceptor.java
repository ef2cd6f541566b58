// Stand-in for LoggingInterceptor (com.ihsanbal, not served here): an OkHttp interceptor that adds the set headers to each request
// and, when loggable, logs the request and its answer.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Headers added = builder.headers.build();
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (int index = 0; index < added.size(); index++) {
            requestBuilder.addHeader(added.name(index), added.value(index));
        }
        Request request = requestBuilder.build();
        if (!builder.loggable || builder.level == null) {
            return chain.proceed(request);
        }
        Log.println(builder.priority, builder.requestTag, request.method() + " " + request.url() + "\n" + request.headers());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long millis = (System.nanoTime() - start) / 1_000_000;
        Log.println(builder.priority, builder.responseTag,
                response.code() + " " + response.message() + " " + request.url() + " (" + millis + " ms)");
        return response;
    }

    public static class Builder {
        private final Headers.Builder headers = new Headers.Builder();
        private boolean loggable = true;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The android.util.Log priority of the lines. */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        /** The log tag of requests. */
        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        /** The log tag of answers. */
        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        /** Sent with every request. */
        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
