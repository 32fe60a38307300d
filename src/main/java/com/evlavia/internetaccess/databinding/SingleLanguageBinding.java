/*
 * Binds the single_language resource, exposing a selection image, a circular logo, a name text and
 * the FrameLayout root, which is also exposed as main. inflate inflates the resource and passes it
 * to bind. bind looks up the three children by id and throws NullPointerException naming the first
 * absent one.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemSelection;

  @NonNull
  public final CircleImageView logo;

  /**
   * Refers to the same object as rootView; both names reach the layout's top FrameLayout.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView name;

  private SingleLanguageBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemSelection,
      @NonNull CircleImageView logo, @NonNull FrameLayout main, @NonNull TextView name) {
    this.rootView = rootView;
    this.itemSelection = itemSelection;
    this.logo = logo;
    this.main = main;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its root is returned. addView below attaches it
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_selection;
      ImageView itemSelection = ViewBindings.findChildViewById(rootView, id);
      if (itemSelection == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // main is the root itself, so it is taken by cast rather than by id, because the child
      // lookup searches below the root and would not return the root view. No lookup happens here,
      // so this step cannot trigger the missing-view error, but a root that is not a FrameLayout
      // fails with ClassCastException.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new SingleLanguageBinding((FrameLayout) rootView, itemSelection, logo, main, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
