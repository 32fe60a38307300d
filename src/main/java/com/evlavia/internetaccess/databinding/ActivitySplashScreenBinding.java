/*
 * Holds non-null references to the splash layout's root ConstraintLayout, its Lottie animation,
 * logo image and loading text. With no inflate or bind factory, whoever builds it passes every
 * view to the public constructor.
 */
package com.evlavia.internetaccess.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for activity_splash_screen; the splash screen looks its views up itself.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textLoading;

  public ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView logo,
      @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.logo = logo;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
