/*
 * Binds the single_manual_payment resource, a LinearLayout root holding message, method name,
 * status and transaction id text views. inflate creates the tree and calls bind. bind resolves the
 * four texts by id in that order and returns an instance only if all are found; a missing one
 * raises NullPointerException with its resource name.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class SingleManualPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView methodName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView transactionId;

  private SingleManualPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView message, @NonNull TextView methodName, @NonNull TextView status,
      @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.main = main;
    this.message = message;
    this.methodName = methodName;
    this.status = status;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleManualPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleManualPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated LinearLayout as the returned view. Attaching to a
    // non-null parent is done separately below.
    View root = inflater.inflate(R.layout.single_manual_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleManualPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id is assigned and needs no lookup, because main is the root
      // itself. It can fail only with ClassCastException, when the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.method_name;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      return new SingleManualPaymentBinding((LinearLayout) rootView, main, message, methodName,
          status, transactionId);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null. For example, a missing status view yields a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
