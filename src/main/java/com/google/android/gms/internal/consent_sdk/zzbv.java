package com.google.android.gms.internal.consent_sdk;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

final class zzbv extends WebViewClient {

    public final zzbx for_;

    public zzbv(zzbx webView, zzbw unused) {
        Objects.requireNonNull(webView);
        this.for_ = webView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        zzbx webView = this.for_;
        if (zzbx.goto_(webView, url)) {
            zzcd bridge = zzbx.for_(webView);
            bridge.try__2(url);
            // Returning true stops the web view from navigating to the message URL.
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        zzbx webView = this.for_;
        if (zzbx.goto_(webView, url)) {
            zzcd bridge = zzbx.for_(webView);
            bridge.try__2(url);
            return true;
        }
        return false;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        zzbx webView = this.for_;
        if (zzbx.goto_(webView, url)) {
            zzcd bridge = zzbx.for_(webView);
            bridge.try__2(url);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true tells the system the crash was handled, so the app process is not killed.
        if (view == null) return true;
        detail.didCrash();
        detail.rendererPriorityAtExit();
        // A web view whose renderer is gone can't be reused, so it is detached from its parent and
        // destroyed.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        view.destroy();
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        zzbx webView = this.for_;
        // Only the first finish is recorded.
        if (!zzbx.else_(webView)) {
            zzbx.new_(webView, true);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        zzcd bridge = zzbx.for_(for_);
        bridge.case_(errorCode, description, failingUrl);
    }
}
