/*
 * Builds all of its content in the constructor: a Lottie view that starts the given raw animation
 * and loops it without end, set on a transparent window so only the animation shows. Callers just
 * show and dismiss it.
 */
package com.evlavia.internetaccess.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * A dialog that only plays a Lottie animation from a raw resource while something is under way.
 */
public class LottieProgressDialog extends Dialog {
    public LottieProgressDialog(Context context, @RawRes int animation, boolean cancelable) {
        super(context);
        LottieAnimationView view = new LottieAnimationView(context);
        view.setAnimation(animation);
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.playAnimation();
        setContentView(view);
        // Decides whether a back press can close it.
        setCancelable(cancelable);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
