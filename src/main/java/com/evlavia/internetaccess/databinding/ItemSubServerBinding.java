/*
 * Holds non-null references to a server list row: its card root, middle image, ping text and
 * title, all passed to the public constructor.
 */
package com.evlavia.internetaccess.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for item_sub_server; AdapterState looks its views up itself.
 */
public final class ItemSubServerBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a public field named root, and getRoot returns the same
   * object.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView imageMiddle;

  @NonNull
  public final TextView textPing;

  @NonNull
  public final TextView title;

  public ItemSubServerBinding(@NonNull MaterialCardView root, @NonNull ImageView imageMiddle,
      @NonNull TextView textPing, @NonNull TextView title) {
    this.root = root;
    this.imageMiddle = imageMiddle;
    this.textPing = textPing;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }
}
