/*
 * Each call to showDialogueWithPreset inflates the preset's binding, picks which of its views act
 * as yes and no, then builds a non-cancelable dialog and keeps it in the dialog field, which
 * getDialog returns so callers can close it. A later call replaces that field with the new dialog.
 * For example, in the ads popup the premium button is yes and watch ads is no, while the debugger
 * popup has only a yes, its cross.
 */
package com.evlavia.internetaccess.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.evlavia.internetaccess.databinding.PopupBkashCancelledBinding;
import com.evlavia.internetaccess.databinding.PopupLayoutAdsBinding;
import com.evlavia.internetaccess.databinding.PopupLayoutDebugBinding;
import com.evlavia.internetaccess.databinding.PopupLayoutNoInternetBinding;
import com.evlavia.internetaccess.databinding.PopupRazorpayCancelledBinding;

/**
 * The app's preset popups (ads offer, cancelled payments, debugger, no internet), each with the
 * buttons of its layout wired to the yes and no listeners, and the dismiss listener told when it
 * closes.
 */
public class CustomDialogue {
    public enum DialoguePreset {
        ADS_DIALOGUE, RAZORPAY_CANCELLED_DIALOGUE, BKASH_CANCELLED_DIALOGUE, DEBUGGER_DIALOGUE, NO_INTERNET_DIALOGUE
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface YesButtonListener {
        void onYesButtonClick();
    }

    public interface NoButtonListener {
        void onNoButtonClick();
    }

    private final Context context;
    /**
     * Null until the first show; afterwards it holds the dialog built most recently.
     */
    private AlertDialog dialog;

    public CustomDialogue(Context context) {
        this.context = context;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void showDialogueWithPreset(DialoguePreset preset, DismissListener dismiss, YesButtonListener yes, NoButtonListener no) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root;
        View yesButton;
        View noButton;
        // Any preset without its own case, NO_INTERNET_DIALOGUE among them, reaches the default
        // branch and gets the no-internet layout.
        switch (preset) {
            case ADS_DIALOGUE: {
                PopupLayoutAdsBinding b = PopupLayoutAdsBinding.inflate(inflater);
                root = b.getRoot();
                yesButton = b.getPremium;
                noButton = b.watchAds;
                // The lambda reads the field when clicked, after it has been set below, and
                // closing here still reaches the dismiss listener.
                b.btnCross.setOnClickListener(v -> dialog.dismiss());
                break;
            }
            case RAZORPAY_CANCELLED_DIALOGUE: {
                PopupRazorpayCancelledBinding b = PopupRazorpayCancelledBinding.inflate(inflater);
                root = b.getRoot();
                yesButton = b.retryDialogue;
                noButton = b.btnCross;
                break;
            }
            case BKASH_CANCELLED_DIALOGUE: {
                PopupBkashCancelledBinding b = PopupBkashCancelledBinding.inflate(inflater);
                root = b.getRoot();
                yesButton = b.retryDialogue;
                noButton = b.btnCross;
                break;
            }
            case DEBUGGER_DIALOGUE: {
                PopupLayoutDebugBinding b = PopupLayoutDebugBinding.inflate(inflater);
                root = b.getRoot();
                yesButton = b.btnCross;
                // The debugger layout has no second button, so the no listener is never used for
                // this preset and may be passed as null.
                noButton = null;
                break;
            }
            default: {
                PopupLayoutNoInternetBinding b = PopupLayoutNoInternetBinding.inflate(inflater);
                root = b.getRoot();
                yesButton = b.retryDialogue;
                noButton = b.exitDialogue;
                break;
            }
        }
        // With cancelable false, back presses and outside touches leave it open; it closes only
        // when dismiss is called, from the listeners or through getDialog.
        dialog = new AlertDialog.Builder(context).setView(root).setCancelable(false).create();
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs on every close, whatever caused it, so the dismiss listener must not be null.
        dialog.setOnDismissListener(d -> dismiss.onDismiss());
        // A click does not close the dialog by itself; the yes and no listeners must dismiss it if
        // it should go away.
        yesButton.setOnClickListener(v -> yes.onYesButtonClick());
        if (noButton != null) noButton.setOnClickListener(v -> no.onNoButtonClick());
        dialog.show();
    }
}
