package com.evlavia.internetaccess.data.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class CacheInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The header is rewritten after the response arrives.
        Response response = chain.proceed(chain.request());
        // Let responses be cached for five minutes.
        CacheControl.Builder builder = new CacheControl.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // 5 minutes is 300 seconds.
        long seconds = timeUnit.toSeconds(5);
        // Clamped to fit an int, since maxAgeSeconds is an int.
        builder.maxAgeSeconds = seconds > 2147483647L ? Integer.MAX_VALUE : (int) seconds;
        CacheControl cacheControl = builder.build();
        response.getClass();
        Response.Builder responseBuilder = new Response.Builder(response);
        String value = cacheControl.toString();
        Headers.Builder headers = responseBuilder.headers;
        headers.getClass();
        Headers.Companion.checkName("Cache-Control");
        Headers.Companion.checkValue(value, "Cache-Control");
        // removeAll then add leaves exactly one Cache-Control header, replacing whatever the
        // server sent.
        headers.removeAll("Cache-Control");
        headers.addLenient("Cache-Control", value);
        return responseBuilder.build();
    }
}
