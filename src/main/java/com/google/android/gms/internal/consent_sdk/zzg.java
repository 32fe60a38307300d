/*
 * Exception that carries an int code in final_ along with its message and optional cause. for_
 * converts it into a FormError built from that code and the message, and getMessage returns the
 * superclass message unchanged.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzg extends Exception {
    public final int final_;

    public zzg(int i, String str) {
        super(str);
        this.final_ = i;
    }

    public zzg(int i, String str, Throwable th) {
        super(str, th);
        this.final_ = i;
    }

    public final FormError for_() {
        if (getCause() == null) {
            super.getMessage();
        } else {
            super.getMessage();
            getCause();
        }
        // Only the code and the message reach the FormError; any cause is not passed on.
        int i = this.final_;
        return new FormError(i, super.getMessage());
    }

    @Override
    public final String getMessage() {
        return super.getMessage();
    }
}
