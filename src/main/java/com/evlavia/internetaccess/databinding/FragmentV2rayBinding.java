/*
 * Binds the fragment_v2ray layout: a LinearLayout root holding an EditText (search) and a ListView
 * (v2rayList). inflate builds the tree and passes its root to bind. bind looks up both children by
 * id and throws a NullPointerException naming the first one that is absent.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class FragmentV2rayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ListView v2rayList;

  private FragmentV2rayBinding(@NonNull LinearLayout rootView, @NonNull EditText search,
      @NonNull ListView v2rayList) {
    this.rootView = rootView;
    this.search = search;
    this.v2rayList = v2rayList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV2rayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentV2rayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root; when attachToParent is true,
    // that root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_v2ray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV2rayBinding bind(@NonNull View rootView) {
    int id;
    // search is checked before v2ray_list, so if both are missing the message names search; id
    // keeps the failing id for the message built after the block.
    missingId: {
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.v2ray_list;
      ListView v2rayList = ViewBindings.findChildViewById(rootView, id);
      if (v2rayList == null) {
        break missingId;
      }

      return new FragmentV2rayBinding((LinearLayout) rootView, search, v2rayList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
