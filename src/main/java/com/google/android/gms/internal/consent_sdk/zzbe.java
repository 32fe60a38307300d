/*
 * Consent form that loads HTML into a web view, reports the load result once, and shows the page
 * in a translucent dialog over an activity. goto_ builds and configures the web view, stores the
 * load listeners and starts the load with a 10-second timeout; catch_ and class_ deliver success
 * or failure by taking those listeners out of class_. show attaches the dialog, lifecycle
 * callbacks and context to the activity, and const_ undoes that; break_ and this_ then finish with
 * an error or a result code. Outcome reporting to goto_ is skipped for super_ forms and changes
 * method when throw_ is set.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.webkit.WebView;

import androidx.core.view.WindowCompat;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class zzbe implements ConsentForm {

    /**
     * Set by the first show call; any later call fails with a code 3 error.
     */
    public final AtomicBoolean catch_ = new AtomicBoolean();
    /**
     * Holds the pending zzbc until a load result is delivered; because getAndSet empties it,
     * success and failure fire at most once between them.
     */
    public final AtomicReference class_ = new AtomicReference<>();
    /**
     * Dismiss listener of the shown dialog; break_ or this_ consumes it, so it is called at most
     * once.
     */
    public final AtomicReference const_ = new AtomicReference<>();
    /**
     * The zzbb currently registered with the application, if any.
     */
    public final AtomicReference final_ = new AtomicReference<>();
    public final Application for_;
    public final zzbz new_;
    public final zzaq try__2;
    public final zzbs case_;
    public final zzcr goto_;
    public final zztm else_;
    /**
     * Web view created by goto_; it is null until goto_ runs, and show relies on it.
     */
    public zzbx break_;
    public Dialog this_;
    /**
     * Set by zzbq for a preloaded form; such a form skips outcome reporting and follows activity
     * recreation in zzbb.
     */
    public boolean super_ = false;

    /**
     * Copied from the legacyMode flag in zzbq.new_; it selects which goto_ method records
     * outcomes.
     */
    public boolean throw_ = false;

    public zzbe(Application application, zzad config, zzbz context, zzaq eventLogger, zzbs content, zztm webViewProvider, zzcr consentInfo) {
        this.for_ = application;
        this.new_ = context;
        this.try__2 = eventLogger;
        this.case_ = content;
        this.else_ = webViewProvider;
        this.goto_ = consentInfo;
    }

    /**
     * These static accessors let zzbb reach the form's callback reference, context, application
     * and dialog.
     */
    public static AtomicReference else_(zzbe form) {
        return form.final_;
    }

    public static zzbz case_(zzbe form) {
        return form.new_;
    }

    public static Application for_(zzbe form) {
        return form.for_;
    }

    public static Dialog new_(zzbe form) {
        return form.this_;
    }

    /**
     * Tears the form down first, then reports the error only if a dismiss listener is still
     * pending, so a second call or a call before show only tears down.
     */
    public final void break_(zzg error) {
        const_();
        ConsentForm.OnConsentFormDismissedListener dismissedListener = (ConsentForm.OnConsentFormDismissedListener) const_.getAndSet(null);
        if (dismissedListener == null) {
            return;
        }
        final_(error);
        dismissedListener.onConsentFormDismissed(error.for_());
    }

    /**
     * Delivers load success once; a repeated call, or a call after a failure, finds class_ empty
     * and returns.
     */
    public final void catch_() {
        zzbc loadListener = (zzbc) class_.getAndSet(null);
        if (loadListener == null) {
            return;
        }
        if (!super_) {
            if (!throw_) {
                goto_.case_(null);
            }
        }
        loadListener.onConsentFormLoadSuccess(this);
    }

    /**
     * Delivers load failure once. For example, when the zzba timeout fires after the page has
     * already succeeded, class_ is empty and the timeout is ignored.
     */
    public final void class_(zzg error) {
        zzbc loadListener = (zzbc) class_.getAndSet(null);
        if (loadListener == null) {
            return;
        }
        if (!super_) {
            String message = error.getMessage();
            if (throw_) {
                goto_.new_(message);
            } else {
                goto_.case_(message);
            }
        }
        loadListener.onConsentFormLoadFailure(error.for_());
    }

    /**
     * Each step is skipped when there is nothing to undo, so a repeated call only clears the
     * context's activity again.
     */
    public final void const_() {
        if (this_ != null) {
            this_.dismiss();
            this_ = null;
        }
        new_.for_(null);
        zzbb callbacks = (zzbb) final_.getAndSet(null);
        if (callbacks != null) {
            zzbb.for_(callbacks);
        }
    }

    /**
     * A null error means the dialog was presented; super_ forms report nothing.
     */
    public final void final_(zzg error) {
        if (super_) return;
        String message = error == null ? null : error.getMessage();
        if (throw_) {
            goto_.new_(message);
        } else {
            goto_.else_(message);
        }
    }

    /**
     * Must run before show, which uses break_. Each call creates a fresh web view from the
     * provider.
     */
    public final void goto_(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener, UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener) {
        break_ = ((zzby) else_).zzb();
        if (!super_) {
            goto_.catch_();
        }
        zzbx webView = break_;
        webView.setBackgroundColor(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.setWebViewClient(new zzbv(webView, null));
        if (!super_) {
            goto_.class_();
        }
        // The listeners are stored before loading starts, so a fast result or the timeout finds
        // them.
        class_.set(new zzbc(successListener, failureListener, null));
        WebView view = break_;
        zzbs content = this.case_;
        view.loadDataWithBaseURL(content.for_(), content.new_(), "text/html", "UTF-8", null);
        // Reports a timeout unless the load has already completed by then.
        zzcz.for_.postDelayed(new zzba(this), 10000L);
    }

    @Override
    public final void show(Activity activity, ConsentForm.OnConsentFormDismissedListener dismissListener) {
        zzcz.for_();
        goto_.goto_();
        // Only the first call goes on. A second call gets code 3 "ConsentForm#show can only be
        // invoked once.", or the loading message for a super_ form.
        if (catch_.compareAndSet(false, true)) {
            break_.try__2();
            // Callbacks are registered before the dialog is built, so the host's destruction or
            // recreation is tracked.
            zzbb activityCallbacks = new zzbb(this, activity);
            for_.registerActivityLifecycleCallbacks(activityCallbacks);
            this.final_.set(activityCallbacks);
            new_.for_(activity);
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(break_);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // Without a window the dialog can't be laid out, so the caller is told at once and no
            // dismiss listener is stored.
            if (window == null) {
                zzg error = new zzg(3, "Activity with null windows is passed in.");
                final_(error);
                dismissListener.onConsentFormDismissed(error.for_());
                return;
            }
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setFlags(16777216, 16777216);
            // Lets the page draw edge to edge behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // Stored before the dialog appears so break_ and this_ can end the form.
            this.const_.set(dismissListener);
            dialog.show();
            this.this_ = dialog;
            // Runs the page script UMP_messagePresented() on the web view's handler.
            break_.case_("UMP_messagePresented", "");
            final_(null);
            return;
        }
        String str;
        if (super_) {
            str = "Privacy options form is being loading. Please try again later.";
        } else {
            str = "ConsentForm#show can only be invoked once.";
        }
        zzg error = new zzg(3, str);
        final_(error);
        dismissListener.onConsentFormDismissed(error.for_());
    }

    /**
     * Finishes after the page closes the form: tears down, then, only if a dismiss listener is
     * pending, passes the code to try__2 and reports a null error.
     */
    public final void this_(int errorCode) {
        const_();
        ConsentForm.OnConsentFormDismissedListener dismissedListener = (ConsentForm.OnConsentFormDismissedListener) const_.getAndSet(null);
        if (dismissedListener == null) {
            return;
        }
        try__2.this_(errorCode);
        dismissedListener.onConsentFormDismissed(null);
    }

    public final zzbx try__2() {
        return break_;
    }
}
