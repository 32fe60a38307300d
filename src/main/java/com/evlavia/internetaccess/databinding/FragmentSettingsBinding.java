/*
 * Gives typed, final references to the views of the fragment_settings layout so callers avoid
 * repeated lookups and casts. Either inflate overload builds the view tree and hands its root to
 * bind, which can also be called alone on a tree inflated elsewhere. bind resolves every required
 * child by id and then passes them all to the private constructor. If any lookup fails, no binding
 * is built and a NullPointerException names the first missing id. The references are fixed at
 * construction, so a binding stays tied to the one tree it was bound to.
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
import com.evlavia.internetaccess.views.CupertinoSwitch;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; for this layout it is
   * the same object as the public main field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CupertinoSwitch boostConnectionSwitch;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final TextView clearData;

  @NonNull
  public final CupertinoSwitch gamingModeSwitch;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CupertinoSwitch rememberServerSwitch;

  @NonNull
  public final LinearLayout rootBoostNetwork;

  @NonNull
  public final LinearLayout rootDarkMode;

  @NonNull
  public final LinearLayout rootRememberServer;

  @NonNull
  public final LinearLayout rootStartupConnection;

  @NonNull
  public final LinearLayout selectGames;

  @NonNull
  public final TextView splitTunnelingDescription;

  @NonNull
  public final CupertinoSwitch splitTunnelingSwitch;

  @NonNull
  public final LinearLayout splittunnelBtn;

  @NonNull
  public final CupertinoSwitch startupConnectionSwitch;

  @NonNull
  public final TextView txtBoostNetwork;

  @NonNull
  public final TextView txtBoostNetworkDescription;

  @NonNull
  public final TextView txtRememberServer;

  @NonNull
  public final TextView txtRememberServerDescription;

  @NonNull
  public final TextView txtSplitTunneling;

  @NonNull
  public final TextView txtStartupConnection;

  @NonNull
  public final TextView txtStartupConnectionDescription;

  @NonNull
  public final TextView txtWhiteMode;

  @NonNull
  public final TextView txtWhiteModeDescription;

  @NonNull
  public final CupertinoSwitch whiteModeSwitch;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   * Arguments are positional and many share a type (TextView, LinearLayout, CupertinoSwitch), so a
   * swapped pair would still compile and silently mislabel fields; the order must match the
   * argument list in bind.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull CupertinoSwitch boostConnectionSwitch, @NonNull TextView clearCache,
      @NonNull TextView clearData, @NonNull CupertinoSwitch gamingModeSwitch,
      @NonNull LinearLayout main, @NonNull CupertinoSwitch rememberServerSwitch,
      @NonNull LinearLayout rootBoostNetwork, @NonNull LinearLayout rootDarkMode,
      @NonNull LinearLayout rootRememberServer, @NonNull LinearLayout rootStartupConnection,
      @NonNull LinearLayout selectGames, @NonNull TextView splitTunnelingDescription,
      @NonNull CupertinoSwitch splitTunnelingSwitch, @NonNull LinearLayout splittunnelBtn,
      @NonNull CupertinoSwitch startupConnectionSwitch, @NonNull TextView txtBoostNetwork,
      @NonNull TextView txtBoostNetworkDescription, @NonNull TextView txtRememberServer,
      @NonNull TextView txtRememberServerDescription, @NonNull TextView txtSplitTunneling,
      @NonNull TextView txtStartupConnection, @NonNull TextView txtStartupConnectionDescription,
      @NonNull TextView txtWhiteMode, @NonNull TextView txtWhiteModeDescription,
      @NonNull CupertinoSwitch whiteModeSwitch) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.boostConnectionSwitch = boostConnectionSwitch;
    this.clearCache = clearCache;
    this.clearData = clearData;
    this.gamingModeSwitch = gamingModeSwitch;
    this.main = main;
    this.rememberServerSwitch = rememberServerSwitch;
    this.rootBoostNetwork = rootBoostNetwork;
    this.rootDarkMode = rootDarkMode;
    this.rootRememberServer = rootRememberServer;
    this.rootStartupConnection = rootStartupConnection;
    this.selectGames = selectGames;
    this.splitTunnelingDescription = splitTunnelingDescription;
    this.splitTunnelingSwitch = splitTunnelingSwitch;
    this.splittunnelBtn = splittunnelBtn;
    this.startupConnectionSwitch = startupConnectionSwitch;
    this.txtBoostNetwork = txtBoostNetwork;
    this.txtBoostNetworkDescription = txtBoostNetworkDescription;
    this.txtRememberServer = txtRememberServer;
    this.txtRememberServerDescription = txtRememberServerDescription;
    this.txtSplitTunneling = txtSplitTunneling;
    this.txtStartupConnection = txtStartupConnection;
    this.txtStartupConnectionDescription = txtStartupConnectionDescription;
    this.txtWhiteMode = txtWhiteMode;
    this.txtWhiteModeDescription = txtWhiteModeDescription;
    this.whiteModeSwitch = whiteModeSwitch;
  }

  /**
   * Returns the object that was passed to bind as rootView, the same one held in main.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes from XML are not applied.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root as its starting point; parent is still used to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching here requires a non-null parent; addView places the root after parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A lookup failure in bind surfaces here as a NullPointerException, and if attachToParent was
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a tree inflated from fragment_settings by any means. rootView must be a LinearLayout,
   * or the cast below throws ClassCastException, but that cast runs only after the first five
   * lookups have succeeded.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned before each search, after a
    // break it still names the view that was not found, and the code after the block turns that id
    // into a readable name.
    int id;
    // Labelled block used as a single exit for every failed lookup: each break skips to the error
    // code after the block, while success returns from inside it. Lookups run in alphabetical
    // order of id, so if several views are missing only the first in that order is reported; with
    // clear_data and txt_white_mode both absent, the message names clear_data.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches below rootView and returns null when nothing has this id. The
      // result type is taken from the variable, so a view of another class under this id fails
      // with ClassCastException instead of the missing-id message.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.boost_connection_switch;
      CupertinoSwitch boostConnectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (boostConnectionSwitch == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.clear_data;
      TextView clearData = ViewBindings.findChildViewById(rootView, id);
      if (clearData == null) {
        break missingId;
      }

      id = R.id.gaming_mode_switch;
      CupertinoSwitch gamingModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gamingModeSwitch == null) {
        break missingId;
      }

      // A cast, not a lookup, so main is the one entry that can never be reported missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.remember_server_switch;
      CupertinoSwitch rememberServerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rememberServerSwitch == null) {
        break missingId;
      }

      id = R.id.root_boost_network;
      LinearLayout rootBoostNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rootBoostNetwork == null) {
        break missingId;
      }

      id = R.id.root_dark_mode;
      LinearLayout rootDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (rootDarkMode == null) {
        break missingId;
      }

      id = R.id.root_remember_server;
      LinearLayout rootRememberServer = ViewBindings.findChildViewById(rootView, id);
      if (rootRememberServer == null) {
        break missingId;
      }

      id = R.id.root_startup_connection;
      LinearLayout rootStartupConnection = ViewBindings.findChildViewById(rootView, id);
      if (rootStartupConnection == null) {
        break missingId;
      }

      id = R.id.select_games;
      LinearLayout selectGames = ViewBindings.findChildViewById(rootView, id);
      if (selectGames == null) {
        break missingId;
      }

      id = R.id.split_tunneling_description;
      TextView splitTunnelingDescription = ViewBindings.findChildViewById(rootView, id);
      if (splitTunnelingDescription == null) {
        break missingId;
      }

      id = R.id.split_tunneling_switch;
      CupertinoSwitch splitTunnelingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (splitTunnelingSwitch == null) {
        break missingId;
      }

      id = R.id.splittunnel_btn;
      LinearLayout splittunnelBtn = ViewBindings.findChildViewById(rootView, id);
      if (splittunnelBtn == null) {
        break missingId;
      }

      id = R.id.startup_connection_switch;
      CupertinoSwitch startupConnectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (startupConnectionSwitch == null) {
        break missingId;
      }

      id = R.id.txt_boost_network;
      TextView txtBoostNetwork = ViewBindings.findChildViewById(rootView, id);
      if (txtBoostNetwork == null) {
        break missingId;
      }

      id = R.id.txt_boost_network_description;
      TextView txtBoostNetworkDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtBoostNetworkDescription == null) {
        break missingId;
      }

      id = R.id.txt_remember_server;
      TextView txtRememberServer = ViewBindings.findChildViewById(rootView, id);
      if (txtRememberServer == null) {
        break missingId;
      }

      id = R.id.txt_remember_server_description;
      TextView txtRememberServerDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRememberServerDescription == null) {
        break missingId;
      }

      id = R.id.txt_split_tunneling;
      TextView txtSplitTunneling = ViewBindings.findChildViewById(rootView, id);
      if (txtSplitTunneling == null) {
        break missingId;
      }

      id = R.id.txt_startup_connection;
      TextView txtStartupConnection = ViewBindings.findChildViewById(rootView, id);
      if (txtStartupConnection == null) {
        break missingId;
      }

      id = R.id.txt_startup_connection_description;
      TextView txtStartupConnectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStartupConnectionDescription == null) {
        break missingId;
      }

      id = R.id.txt_white_mode;
      TextView txtWhiteMode = ViewBindings.findChildViewById(rootView, id);
      if (txtWhiteMode == null) {
        break missingId;
      }

      id = R.id.txt_white_mode_description;
      TextView txtWhiteModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtWhiteModeDescription == null) {
        break missingId;
      }

      id = R.id.white_mode_switch;
      CupertinoSwitch whiteModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (whiteModeSwitch == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and again as main.
      return new FragmentSettingsBinding((LinearLayout) rootView, adContainer,
          boostConnectionSwitch, clearCache, clearData, gamingModeSwitch, main,
          rememberServerSwitch, rootBoostNetwork, rootDarkMode, rootRememberServer,
          rootStartupConnection, selectGames, splitTunnelingDescription, splitTunnelingSwitch,
          splittunnelBtn, startupConnectionSwitch, txtBoostNetwork, txtBoostNetworkDescription,
          txtRememberServer, txtRememberServerDescription, txtSplitTunneling, txtStartupConnection,
          txtStartupConnectionDescription, txtWhiteMode, txtWhiteModeDescription, whiteModeSwitch);
    }
    // Reached only through a break. This yields the package:type/entry form, e.g.
    // com.evlavia.internetaccess:id/clear_cache.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so a caller gets either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
