/*
 * A distinct IOException subclass with a required message, so callers can catch it apart from
 * other I/O failures.
 */
package com.evlavia.internetaccess.data.network;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ApiExceptionNoInternet extends IOException {
    public ApiExceptionNoInternet(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
