package com.galsaren.popupdialog.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evlavia.internetaccess.R;

/**
 * Binding of dialog_lottie, the layout of LottieDialog. No code reads a view of it, so it holds
 * only the root.
 */
public class DialogLottieBinding extends PlainDialogBinding {

    private DialogLottieBinding(@NonNull FrameLayout root) {
        super(root);
    }

    @NonNull
    public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogLottieBinding((FrameLayout) inflater.inflate(R.layout.dialog_lottie, null, false));
    }
}
