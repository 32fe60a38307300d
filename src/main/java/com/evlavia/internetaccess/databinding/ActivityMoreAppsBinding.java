/*
 * Binds the more-apps layout. inflate builds R.layout.activity_more_apps and passes its root to
 * bind, which looks up four children by id in a fixed order and throws with the resource name of
 * the first one missing. The root itself serves as both rootView and main, so it must be a
 * LinearLayout.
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

public final class ActivityMoreAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout moreAppsContainer;

  @NonNull
  public final TextView txtMoreAppsDescription;

  @NonNull
  public final TextView txtMoreAppsTitle;

  /**
   * Only bind calls this, after confirming all four looked-up views exist.
   */
  private ActivityMoreAppsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull LinearLayout main,
      @NonNull LinearLayout moreAppsContainer, @NonNull TextView txtMoreAppsDescription,
      @NonNull TextView txtMoreAppsTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.main = main;
    this.moreAppsContainer = moreAppsContainer;
    this.txtMoreAppsDescription = txtMoreAppsDescription;
    this.txtMoreAppsTitle = txtMoreAppsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root rather than the parent is returned and bound;
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // ad_container is checked first, so if it and any later view are both missing, the message
      // names ad_container.
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so main never causes the break; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.more_apps_container;
      LinearLayout moreAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsContainer == null) {
        break missingId;
      }

      id = R.id.txt_more_apps_description;
      TextView txtMoreAppsDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreAppsDescription == null) {
        break missingId;
      }

      id = R.id.txt_more_apps_title;
      TextView txtMoreAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreAppsTitle == null) {
        break missingId;
      }

      return new ActivityMoreAppsBinding((LinearLayout) rootView, adContainer, main,
          moreAppsContainer, txtMoreAppsDescription, txtMoreAppsTitle);
    }
    // id holds the id of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
