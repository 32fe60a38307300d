/*
 * Web view subclass that carries a handler and a zzcd bridge. It posts script calls and bridge
 * work onto the handler, and keeps a flag, set by zzbv, recording that the page has finished
 * loading.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.webkit.WebView;

public final class zzbx extends WebView {

    public final Handler final_;
    public final zzcd default_;
    public boolean extends_ = false;

    public zzbx(zzbz context, Handler handler, zzcd bridge) {
        super(context);
        this.final_ = handler;
        this.default_ = bridge;
    }

    public static boolean else_(zzbx webView) {
        return webView.extends_;
    }

    public static zzcd for_(zzbx webView) {
        return webView.default_;
    }

    // Messages from the form's script arrive as consent:// URLs.
    public static boolean goto_(zzbx webView, String url) {
        return url != null && url.startsWith("consent://");
    }

    public static void new_(zzbx webView, boolean finished) {
        webView.extends_ = true;
    }

    public final void case_(String functionName, String argument) {
        // For example, ("UMP_messagePresented", "") yields the script UMP_messagePresented();
        // which zzda runs on this view through the handler.
        String verb = functionName + "(" + argument + ");";
        Runnable runnable = () -> zzda.for_(this, verb);
        final_.post(runnable);
    }

    public final void try__2() {
        // The bridge's new_ runs later on the handler, not on the caller's thread.
        Runnable runnable = default_::new_;
        final_.post(runnable);
    }
}
