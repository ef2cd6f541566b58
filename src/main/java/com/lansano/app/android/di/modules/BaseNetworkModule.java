/*
 * Dagger module that builds the networking stack in BaseNetworkScope: default shared preferences,
 * a 10 MB HTTP cache, a Gson, two logging interceptors, the OkHttpClient, Retrofit and the
 * ApiServices proxy. The HttpLoggingInterceptor, which feeds the private HttpLogger, goes into the
 * OkHttpClient. Gson and that client then go into Retrofit, and Retrofit creates ApiServices.
 */
package com.lansano.app.android.di.modules;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.LogUtils;
import com.lansano.app.android.api.ApiConstants;
import com.lansano.app.android.api.ApiServices;
import com.lansano.app.android.di.BaseNetworkScope;
import com.lansano.app.android.net.ResponseCallAdapterFactory;
import com.lansano.app.android.util.JsonUtil;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class BaseNetworkModule {

    /**
     * The base URL comes from the api.base.url system property and falls back to the shown default
     * when the property is unset. Retrofit rejects a base URL that does not end in '/'.
     */
    private final String mBaseUrl = System.getProperty("api.base.url", "https://backend.example/api/");

    @Provides
    @BaseNetworkScope
    @NotNull
    public final SharedPreferences providesSharedPreferences(@NotNull BaseApplication application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @BaseNetworkScope
    @NotNull
    public final Cache provideHttpCache(
            @NotNull BaseApplication application) {
        // 10 * 1024 * 1024 = 10485760 bytes, kept in the application's cache directory.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    @Provides
    @BaseNetworkScope
    @NotNull
    public final Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // With LOWER_CASE_WITH_UNDERSCORES, a Java field such as userName maps to the JSON key
        // user_name, both when writing and when parsing.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return builder.create();
    }

    @Provides
    @BaseNetworkScope
    @NotNull
    public final LoggingInterceptor provideBeautyLoggingInterceptor() {
        LoggingInterceptor.Builder builder = new LoggingInterceptor.Builder();
        // loggable(false) stops this interceptor from writing log output, so the level and tags
        // set below only show once it is switched on.
        builder.loggable(false);
        builder.setLevel(Level.BASIC);
        builder.log(Log.INFO);
        builder.request("Request");
        builder.response("Response");
        builder.addHeader("Version", "1.0");
        return builder.build();
    }

    @Provides
    @BaseNetworkScope
    @NotNull
    public final OkHttpClient provideOkhttpClient(
            @NotNull HttpLoggingInterceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both values are 60000 from ApiConstants and are passed with MILLISECONDS so the unit
        // matches.
        builder.connectTimeout(ApiConstants.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(ApiConstants.HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS);
        // addInterceptor registers an application interceptor, which OkHttp runs once per call
        // rather than once per redirect or retry.
        builder.addInterceptor(interceptor);
        return builder.build();
    }


    @Provides
    @BaseNetworkScope
    @NotNull
    public final Retrofit provideRetrofit(
            @NotNull Gson gson,
            @NotNull OkHttpClient okHttpClient) {
        // Retrofit asks call adapter factories in the order they were added.
        // RxJava2CallAdapterFactory therefore gets the first chance at each service return type,
        // and ResponseCallAdapterFactory only gets types that it declines.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(new ResponseCallAdapterFactory())
                .baseUrl(mBaseUrl)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @BaseNetworkScope
    @NotNull
    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor.Logger logger = new HttpLogger();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
        // At Level.NONE the interceptor passes calls through without logging, so HttpLogger
        // receives no lines until the level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    @Provides
    @BaseNetworkScope
    @NotNull
    public final ApiServices provideApiService(
            @NotNull Retrofit retrofit) {
        // Retrofit returns a dynamic proxy that implements ApiServices and turns each inherited
        // WebService method into an HTTP call.
        return retrofit.create(ApiServices.class);
    }

    // Collects the log lines of an exchange and prints them together once the response has ended.
    private final class HttpLogger implements
            HttpLoggingInterceptor.Logger {
        /**
         * One buffer per HttpLogger instance, kept across calls. It holds every line received
         * since it was last emptied.
         */
        private final StringBuilder messageBuffer;

        public HttpLogger() {
            super();
            this.messageBuffer = new StringBuilder();
        }

        @Override
        public void log(@NotNull String msg) {
            // A request line starting with '--> POST' starts a new exchange, so the buffer is
            // emptied. No other line clears it, so lines of other request methods stay in it.
            if (msg.startsWith("--> POST")) {
                this.messageBuffer.setLength(0);
            }
            // A line wrapped in {} or [] is taken as a JSON body and reformatted by JsonUtil
            // before it is buffered. && binds tighter than ||, so each bracket pair is tested as a
            // unit.
            if (msg.startsWith("{") && msg.endsWith("}") || msg.startsWith("[") && msg.endsWith("]")) {
                msg = JsonUtil.INSTANCE.formatJson(msg);
            }
            messageBuffer.append(msg + "\n");
            // The END line has already been appended, so the printed message runs from the request
            // line through headers and body to END, sent to LogUtils as one string.
            if (msg.startsWith("<-- END HTTP")) {
                String message = messageBuffer.toString();
                LogUtils.log(message);
            }
        }
    }
}
