/*
 * Holds non-null references to the no-internet popup's root, its exit and retry buttons, icon and
 * message text, all supplied to the public constructor; getRoot returns the stored root.
 */
package com.evlavia.internetaccess.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for popup_no_internet; the splash screen looks its views up itself.
 */
public final class PopupNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public PopupNoInternetBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnExit,
      @NonNull AppCompatButton btnRetry, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRetry = btnRetry;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
