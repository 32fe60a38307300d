/*
 * Binds the single_manual_payment_method resource, whose root is a CardView holding a logo image,
 * a name text and an inner LinearLayout with the id root. inflate builds the tree and passes it to
 * bind. bind finds the three children by id and throws NullPointerException naming the first one
 * that is absent.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class SingleManualPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  /**
   * Despite its name, this is an inner LinearLayout found by id, not the value getRoot returns;
   * getRoot gives the CardView.
   */
  @NonNull
  public final LinearLayout root;

  private SingleManualPaymentMethodBinding(@NonNull CardView rootView, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleManualPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleManualPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters here. Attaching happens through addView when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.single_manual_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleManualPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException if bind is handed a view whose top element
      // is some other type.
      return new SingleManualPaymentMethodBinding((CardView) rootView, logo, name, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
