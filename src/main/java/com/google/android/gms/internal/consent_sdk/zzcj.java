/*
 * Holds two Integers, a Double, and a list that starts immutable and empty.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Collections;
import java.util.List;

public final class zzcj {
    public Integer for_;
    public Integer new_;
    public Double try__2;
    public List case_ = Collections.EMPTY_LIST;

    public zzcj() {
    }
}
