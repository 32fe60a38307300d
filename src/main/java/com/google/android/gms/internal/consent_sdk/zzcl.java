/*
 * Groups the zzcf, zzch, zzcj and zzck holders with strings and a Boolean. The map and list start
 * immutable and empty, so replace them rather than adding to them.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class zzcl {
    public zzcf break_;
    public String case_;
    public zzck catch_;
    public Boolean else_;
    public String for_;
    public String new_;
    public zzcj this_;
    public zzch try__2;
    public Map goto_ = Collections.EMPTY_MAP;
    public List class_ = Collections.EMPTY_LIST;

    public zzcl() {
    }
}
