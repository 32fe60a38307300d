/*
 * Binds the fragment_home layout, whose root is a FrameLayout, to typed fields for its ad
 * container, server selector, connection statistics, location flag and labels, warning area,
 * separators and world map views, including a WebView and a CupertinoSwitch. Instances come only
 * from bind, called directly or through the inflate overloads after they build the tree. bind
 * looks up each view by id in a fixed order. It either returns a binding with all fields set or
 * throws, naming the first id that was not found. The fields are final, so a binding keeps
 * pointing at the views found at bind time.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.views.CupertinoSwitch;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind and returned by getRoot. All public fields are views found
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout btnSelectServer;

  @NonNull
  public final LinearLayout connectionStatsContainer;

  @NonNull
  public final ImageView locationFlag;

  /**
   * Typed as CupertinoSwitch, so the view at my_switch must be that class or a subclass. The
   * lookup result is assigned without a check, so any other class fails with ClassCastException at
   * that assignment.
   */
  @NonNull
  public final CupertinoSwitch mySwitch;

  /**
   * Declared as plain View, so any view class in the layout satisfies this lookup. Only View
   * methods are available without a cast.
   */
  @NonNull
  public final View separatorLineBottom;

  @NonNull
  public final View separatorLineTop;

  @NonNull
  public final LinearLayout timeBlock;

  @NonNull
  public final TextView tvConnectionDuration;

  @NonNull
  public final TextView tvLocationDetails;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvProtectionLabel;

  @NonNull
  public final TextView tvProtectionStatus;

  @NonNull
  public final TextView tvProtocolType;

  @NonNull
  public final TextView tvSelectAction;

  @NonNull
  public final TextView tvServerLabel;

  @NonNull
  public final TextView tvWarningMessage;

  /**
   * A separate view from tvConnectionDuration. The two come from different ids,
   * txt_tv_connection_duration and tv_connection_duration.
   */
  @NonNull
  public final TextView txtTvConnectionDuration;

  @NonNull
  public final LinearLayout warningContainer;

  @NonNull
  public final View worldMapPlaceholder;

  @NonNull
  public final WebView worldMapWebview;

  /**
   * Private, so bind is the only place that creates a binding, and it does so only after every
   * view lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout btnSelectServer, @NonNull LinearLayout connectionStatsContainer,
      @NonNull ImageView locationFlag, @NonNull CupertinoSwitch mySwitch,
      @NonNull View separatorLineBottom, @NonNull View separatorLineTop,
      @NonNull LinearLayout timeBlock, @NonNull TextView tvConnectionDuration,
      @NonNull TextView tvLocationDetails, @NonNull TextView tvLocationName,
      @NonNull TextView tvProtectionLabel, @NonNull TextView tvProtectionStatus,
      @NonNull TextView tvProtocolType, @NonNull TextView tvSelectAction,
      @NonNull TextView tvServerLabel, @NonNull TextView tvWarningMessage,
      @NonNull TextView txtTvConnectionDuration, @NonNull LinearLayout warningContainer,
      @NonNull View worldMapPlaceholder, @NonNull WebView worldMapWebview) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnSelectServer = btnSelectServer;
    this.connectionStatsContainer = connectionStatsContainer;
    this.locationFlag = locationFlag;
    this.mySwitch = mySwitch;
    this.separatorLineBottom = separatorLineBottom;
    this.separatorLineTop = separatorLineTop;
    this.timeBlock = timeBlock;
    this.tvConnectionDuration = tvConnectionDuration;
    this.tvLocationDetails = tvLocationDetails;
    this.tvLocationName = tvLocationName;
    this.tvProtectionLabel = tvProtectionLabel;
    this.tvProtectionStatus = tvProtectionStatus;
    this.tvProtocolType = tvProtocolType;
    this.tvSelectAction = tvSelectAction;
    this.tvServerLabel = tvServerLabel;
    this.tvWarningMessage = tvWarningMessage;
    this.txtTvConnectionDuration = txtTvConnectionDuration;
    this.warningContainer = warningContainer;
    this.worldMapPlaceholder = worldMapPlaceholder;
    this.worldMapWebview = worldMapWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root reference that bind received. The child fields stay valid only as long
    // as that tree is the one in use.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. A given parent only supplies layout params, and addView
    // below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the current lookup, and a null result jumps past the constructor call to
    // the exception. For example, if tvProtectionStatus is missing, the twelve lookups before it
    // have succeeded, id holds R.id.tvProtectionStatus, and the eight lookups after it never run.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Ids are referenced exactly as the layout declares them, with camelCase ones such as
      // btnSelectServer alongside snake_case ones. Renaming an id in the layout means changing the
      // matching reference here.
      id = R.id.btnSelectServer;
      FrameLayout btnSelectServer = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectServer == null) {
        break missingId;
      }

      id = R.id.connection_stats_container;
      LinearLayout connectionStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatsContainer == null) {
        break missingId;
      }

      id = R.id.location_flag;
      ImageView locationFlag = ViewBindings.findChildViewById(rootView, id);
      if (locationFlag == null) {
        break missingId;
      }

      id = R.id.my_switch;
      CupertinoSwitch mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      id = R.id.separator_line_bottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      id = R.id.separator_line_top;
      View separatorLineTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTop == null) {
        break missingId;
      }

      id = R.id.time_block;
      LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      id = R.id.tv_connection_duration;
      TextView tvConnectionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionDuration == null) {
        break missingId;
      }

      id = R.id.tv_location_details;
      TextView tvLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetails == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_protection_label;
      TextView tvProtectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionLabel == null) {
        break missingId;
      }

      id = R.id.tvProtectionStatus;
      TextView tvProtectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_protocol_type;
      TextView tvProtocolType = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolType == null) {
        break missingId;
      }

      id = R.id.tv_select_action;
      TextView tvSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAction == null) {
        break missingId;
      }

      id = R.id.tv_server_label;
      TextView tvServerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServerLabel == null) {
        break missingId;
      }

      id = R.id.tvWarningMessage;
      TextView tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
        break missingId;
      }

      id = R.id.txt_tv_connection_duration;
      TextView txtTvConnectionDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTvConnectionDuration == null) {
        break missingId;
      }

      id = R.id.warning_container;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.world_map_placeholder;
      View worldMapPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (worldMapPlaceholder == null) {
        break missingId;
      }

      id = R.id.world_map_webview;
      // The WebView is looked up last, so a binding exists only once this lookup has also
      // succeeded.
      WebView worldMapWebview = ViewBindings.findChildViewById(rootView, id);
      if (worldMapWebview == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new FragmentHomeBinding((FrameLayout) rootView, adContainer, btnSelectServer,
          connectionStatsContainer, locationFlag, mySwitch, separatorLineBottom, separatorLineTop,
          timeBlock, tvConnectionDuration, tvLocationDetails, tvLocationName, tvProtectionLabel,
          tvProtectionStatus, tvProtocolType, tvSelectAction, tvServerLabel, tvWarningMessage,
          txtTvConnectionDuration, warningContainer, worldMapPlaceholder, worldMapWebview);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
