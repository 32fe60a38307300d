package com.evlavia.internetaccess.data.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class CacheInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The header is rewritten after the response arrives.
        Response response = chain.proceed(chain.request());
        // Let responses be cached for five minutes.
        CacheControl cacheControl = new CacheControl.Builder().maxAge(5, TimeUnit.MINUTES).build();
        // header() replaces every Cache-Control header, so exactly one is left, replacing whatever
        // the server sent.
        Response.Builder responseBuilder = response.newBuilder().header("Cache-Control", cacheControl.toString());
        return responseBuilder.build();
    }
}
