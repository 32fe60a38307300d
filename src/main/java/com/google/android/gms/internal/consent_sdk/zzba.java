/*
 * Timeout task that fails the form load with code 4; zzbe.class_ ignores it once the load result
 * has been delivered.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzba implements Runnable {

    public final zzbe final_;

    public zzba(zzbe form) {
        this.final_ = form;
    }

    @Override
    public final void run() {
        zzg error = new zzg(4, "Web view timed out.");
        final_.class_(error);
    }
}
