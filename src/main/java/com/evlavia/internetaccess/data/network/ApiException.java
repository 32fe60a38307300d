package com.evlavia.internetaccess.data.network;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiException extends Exception {

    /**
     * May be null when no error body came with the failure.
     */
    private final JSONObject errorData;

    public ApiException(String message, JSONObject errorData) {
        super(message);
        this.errorData = errorData;
    }

    public ApiException(String message, JSONObject errorData, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 means errorData was omitted, so it becomes null.
        this(message, (mask & 2) != 0 ? null : errorData);
    }

    public final JSONObject getErrorData() {
        return this.errorData;
    }
}
