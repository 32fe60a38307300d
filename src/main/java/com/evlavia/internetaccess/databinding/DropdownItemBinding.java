/*
 * Binds the dropdown_item layout, a LinearLayout root holding one TextView, so callers get a typed
 * reference to that text view without searching for it. The inflate overloads build the view tree
 * and pass it to bind. bind checks the single child lookup and throws if it fails.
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

public final class DropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropdownItemText;

  private DropdownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dropdownItemText) {
    this.rootView = rootView;
    this.dropdownItemText = dropdownItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching, when requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result breaks out with id still set to dropdown_item_text. The code after the block
    // turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.dropdown_item_text;
      TextView dropdownItemText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DropdownItemBinding((LinearLayout) rootView, dropdownItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
