/*
 * Binds the fragment_location layout, a LinearLayout root, to typed fields. These are an ad
 * container, a country flag image, latitude and longitude labels, an osmdroid MapView, a
 * SwipeRefreshLayout, a RelativeLayout, and text views for city, country, IP, ISP and region
 * values. The inflate overloads create the tree and pass it to bind. bind resolves each id under
 * the root in a fixed order and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

import org.osmdroid.views.MapView;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot. Every public field is a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextView latTxt;

  @NonNull
  public final TextView lngTxt;

  /**
   * The binding only holds this reference. It makes no setup or lifecycle calls on the map itself.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Found as a descendant of the LinearLayout root, so this refresh layout is a different view
   * from the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout textLay;

  @NonNull
  public final TextView tvCityValue;

  @NonNull
  public final TextView tvCountryValue;

  @NonNull
  public final TextView tvIpValue;

  @NonNull
  public final TextView tvIspValue;

  @NonNull
  public final TextView tvRegionValue;

  private FragmentLocationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView ivCountryFlag, @NonNull TextView latTxt, @NonNull TextView lngTxt,
      @NonNull MapView mapView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout textLay, @NonNull TextView tvCityValue,
      @NonNull TextView tvCountryValue, @NonNull TextView tvIpValue,
      @NonNull TextView tvIspValue, @NonNull TextView tvRegionValue) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivCountryFlag = ivCountryFlag;
    this.latTxt = latTxt;
    this.lngTxt = lngTxt;
    this.mapView = mapView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textLay = textLay;
    this.tvCityValue = tvCityValue;
    this.tvCountryValue = tvCountryValue;
    this.tvIpValue = tvIpValue;
    this.tvIspValue = tvIspValue;
    this.tvRegionValue = tvRegionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. A given parent only supplies layout
    // params, and addView then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing. For
    // example, if mapView is absent, four lookups have succeeded, id is R.id.mapView, and the
    // seven lookups after it are skipped.
    missingId: {
      // ad_container is also looked up by the home layout's binding. Each binding searches only
      // beneath its own root, so the two lookups do not interfere.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.latTxt;
      TextView latTxt = ViewBindings.findChildViewById(rootView, id);
      if (latTxt == null) {
        break missingId;
      }

      id = R.id.lngTxt;
      TextView lngTxt = ViewBindings.findChildViewById(rootView, id);
      if (lngTxt == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The lookup result is assigned to the osmdroid MapView type, so a view of another class
      // under this id fails with ClassCastException.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textLay;
      RelativeLayout textLay = ViewBindings.findChildViewById(rootView, id);
      if (textLay == null) {
        break missingId;
      }

      id = R.id.tv_city_value;
      TextView tvCityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCityValue == null) {
        break missingId;
      }

      id = R.id.tv_country_value;
      TextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tv_ip_value;
      TextView tvIpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIpValue == null) {
        break missingId;
      }

      id = R.id.tv_isp_value;
      TextView tvIspValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIspValue == null) {
        break missingId;
      }

      id = R.id.tv_region_value;
      TextView tvRegionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLocationBinding((LinearLayout) rootView, adContainer, ivCountryFlag,
          latTxt, lngTxt, mapView, swipeRefreshLayout, textLay, tvCityValue, tvCountryValue,
          tvIpValue, tvIspValue, tvRegionValue);
    }
    // Reached only by a break. The int id is turned into its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
