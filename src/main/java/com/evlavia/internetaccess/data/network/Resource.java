package com.evlavia.internetaccess.data.network;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Result wrapper with Loading, Success and Error subclasses. Fields a state does not use stay
 * null.
 */
public abstract class Resource<T> {
    private final T data;
    private final JSONObject error;
    private final String message;

    private Resource(T data, String message, JSONObject error) {
        this.data = data;
        this.message = message;
        this.error = error;
    }

    public Resource(Object data, String message, JSONObject error, int mask, DefaultConstructorMarker marker) {
        // Mask bits drop arguments to null: 1 for data, 2 for message, 4 for error. For example, 6
        // keeps only data and 7 clears all three.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : error, (DefaultConstructorMarker) null);
    }

    public Resource(Object data, String message, JSONObject error, DefaultConstructorMarker marker) {
        this((T) data, message, error);
    }

    public final T getData() {
        return this.data;
    }

    public final JSONObject getError() {
        return this.error;
    }

    public final String getMessage() {
        return this.message;
    }

    public static final class Error<T> extends Resource<T> {

        public Error(String message, JSONObject error) {
            // Mask 1 nulls data; message and error are kept, and error may itself be null.
            super(null, message, error, 1, null);
        }

        public Error(String message, JSONObject error, int mask, DefaultConstructorMarker marker) {
            this(message, (mask & 2) != 0 ? null : error);
        }
    }

    public static final class Loading<T> extends Resource<T> {

        public Loading() {
            // Mask 7 leaves data, message and error all null.
            super(null, null, null, 7, null);
        }
    }

    public static final class Success<T> extends Resource<T> {

        public Success(T data) {
            // Mask 6 keeps data and nulls message and error.
            super(data, null, null, 6, null);
        }
    }
}
