/*
 * Declares the base of the settings screen binding, holding views that a subclass resolves through
 * its slot array and passes in. The constructor also looks up six more views directly in the root
 * by id. The subclass supplies setViewModel, which keeps the view model in mViewModel. setVariable
 * and onFieldChange both return false, so no variable id or field change leads to a rebind here.
 */
package com.evlavia.internetaccess.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evlavia.internetaccess.R;

import com.evlavia.internetaccess.viewmodels.GlobalViewModel;
import com.evlavia.internetaccess.views.CupertinoSwitchSmall;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  public final LinearLayout appIdentityButton;

  public final CupertinoSwitchSmall boostConnectionSwitch;

  public final TextView cacheSizeText;

  public final LinearLayout clearCacheButton;

  public final LinearLayout clearDataButton;

  public final TextView dataSizeText;

  public final LinearLayout manageAppsButton;

  public final ImageView premiumIconOptimize;

  public final ImageView premiumIconRemember;

  public final ImageView premiumIconStartup;

  public final LinearLayout privacyOptionsButton;

  public final CupertinoSwitchSmall rememberServerSwitch;

  public final LinearLayout rootBoostNetwork;

  public final LinearLayout rootLayout;

  public final LinearLayout rootRememberServer;

  public final LinearLayout rootStartupConnection;

  public final CupertinoSwitchSmall splitTunnelingSwitch;

  public final CupertinoSwitchSmall startupConnectionSwitch;

  /**
   * Null when the subclass found no toolbar view in slot 1.
   */
  public final ToolbarBinding toolbarBinding;

  public final TextView txtBoostNetwork;

  public final TextView txtBoostNetworkDescription;

  public final TextView txtRememberServer;

  public final TextView txtRememberServerDescription;

  public final TextView txtStartupConnection;

  public final TextView txtStartupConnectionDescription;

  // The S settings screen's own rows (activity_settings), which the subclass's bindings array does
  // not map: found in the root by id.
  public final LinearLayout splitTunnelingButton;

  /**
   * Declared in one statement, but each switch is assigned from its own id lookup in the
   * constructor.
   */
  public final CupertinoSwitchSmall smartSwitch, autoSwitch, systemSwitch, darkSwitch;

  public final TextView appDataSizeText;

  /**
   * Starts as null until the subclass's setViewModel stores a view model here.
   */
  public GlobalViewModel mViewModel;

  /**
   * Parameters arrive in the order the subclass passes them, which differs from the field order:
   * rootLayout sits between dataSizeText and manageAppsButton, and toolbarBinding comes before the
   * text views.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appIdentityButton, CupertinoSwitchSmall boostConnectionSwitch,
      TextView cacheSizeText, LinearLayout clearCacheButton, LinearLayout clearDataButton,
      TextView dataSizeText, LinearLayout rootLayout, LinearLayout manageAppsButton,
      ImageView premiumIconOptimize, ImageView premiumIconRemember, ImageView premiumIconStartup,
      LinearLayout privacyOptionsButton, CupertinoSwitchSmall rememberServerSwitch,
      LinearLayout rootBoostNetwork, LinearLayout rootRememberServer,
      LinearLayout rootStartupConnection, CupertinoSwitchSmall splitTunnelingSwitch,
      CupertinoSwitchSmall startupConnectionSwitch, ToolbarBinding toolbarBinding,
      TextView txtBoostNetwork, TextView txtBoostNetworkDescription, TextView txtRememberServer,
      TextView txtRememberServerDescription, TextView txtStartupConnection,
      TextView txtStartupConnectionDescription) {
    // The base class gets the root and the local field count, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appIdentityButton = appIdentityButton;
    this.boostConnectionSwitch = boostConnectionSwitch;
    this.cacheSizeText = cacheSizeText;
    this.clearCacheButton = clearCacheButton;
    this.clearDataButton = clearDataButton;
    this.dataSizeText = dataSizeText;
    this.manageAppsButton = manageAppsButton;
    this.premiumIconOptimize = premiumIconOptimize;
    this.premiumIconRemember = premiumIconRemember;
    this.premiumIconStartup = premiumIconStartup;
    this.privacyOptionsButton = privacyOptionsButton;
    this.rememberServerSwitch = rememberServerSwitch;
    this.rootBoostNetwork = rootBoostNetwork;
    this.rootLayout = rootLayout;
    this.rootRememberServer = rootRememberServer;
    this.rootStartupConnection = rootStartupConnection;
    this.splitTunnelingSwitch = splitTunnelingSwitch;
    this.startupConnectionSwitch = startupConnectionSwitch;
    this.toolbarBinding = toolbarBinding;
    this.txtBoostNetwork = txtBoostNetwork;
    this.txtBoostNetworkDescription = txtBoostNetworkDescription;
    this.txtRememberServer = txtRememberServer;
    this.txtRememberServerDescription = txtRememberServerDescription;
    this.txtStartupConnection = txtStartupConnection;
    this.txtStartupConnectionDescription = txtStartupConnectionDescription;
    // These lookups search the root's view tree after the super call. findViewById returns null
    // for an id the inflated layout lacks, so any of these six fields can be null.
    this.splitTunnelingButton = _root.findViewById(R.id.split_tunneling_button);
    this.smartSwitch = _root.findViewById(R.id.smart_switch);
    this.autoSwitch = _root.findViewById(R.id.auto_switch);
    this.systemSwitch = _root.findViewById(R.id.system_switch);
    this.darkSwitch = _root.findViewById(R.id.dark_switch);
    this.appDataSizeText = _root.findViewById(R.id.app_data_size_text);
  }

  /**
   * The subclass stores the given view model without marking anything dirty, so setting it causes
   * no rebind.
   */
  public abstract void setViewModel(GlobalViewModel viewModel);

  // No variable or observed field is bound in this layout's expressions.
  @Override
  public boolean setVariable(int variableId, Object variable) { return false; }

  /**
   * Returning false tells the base class that no observed field changed a binding, so no rebind is
   * scheduled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
