/*
 * Stand-in for the User Messaging Platform's ConsentRequestParameters (Google's consent SDK is not
 * served here): the parameters of a consent information update, made with its Builder. The
 * callers set none.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
