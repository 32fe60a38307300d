/*
 * Holds the split tunneling screen's views, which a subclass resolves from an inflated root and
 * passes in. The toolbar is kept by the subclass, not here. The view model lives in mViewModel
 * through the subclass's setViewModel. Neither setVariable nor onFieldChange accepts anything, so
 * no binding change triggers a rebind.
 */
package com.evlavia.internetaccess.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

public abstract class ActivitySplitTunnelingBinding extends ViewDataBinding {
  public final LinearLayout blockAllContainer;

  public final TextView emptyStateText;

  public final LinearLayout filterOptionsCard;

  public final Spinner filterSpinner;

  public final LottieAnimationView loadingAnimationSplit;

  public final LinearLayout rootLayout;

  public final SwitchCompat switchBlockAll;

  public final SwitchCompat switchUnblockAll;

  public final ListView tunnelingAppsList;

  public final LinearLayout unblockAllContainer;

  public GlobalViewModel mViewModel;

  /**
   * The subclass passes rootLayout sixth, between the loading animation and the block-all switch,
   * so the parameter order must match that call.
   */
  public ActivitySplitTunnelingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout blockAllContainer, TextView emptyStateText,
      LinearLayout filterOptionsCard, Spinner filterSpinner,
      LottieAnimationView loadingAnimationSplit, LinearLayout rootLayout,
      SwitchCompat switchBlockAll, SwitchCompat switchUnblockAll, ListView tunnelingAppsList,
      LinearLayout unblockAllContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockAllContainer = blockAllContainer;
    this.emptyStateText = emptyStateText;
    this.filterOptionsCard = filterOptionsCard;
    this.filterSpinner = filterSpinner;
    this.loadingAnimationSplit = loadingAnimationSplit;
    this.rootLayout = rootLayout;
    this.switchBlockAll = switchBlockAll;
    this.switchUnblockAll = switchUnblockAll;
    this.tunnelingAppsList = tunnelingAppsList;
    this.unblockAllContainer = unblockAllContainer;
  }

  /**
   * The subclass stores the view model without marking bindings dirty.
   */
  public abstract void setViewModel(GlobalViewModel viewModel);

  // No variable or observed field is bound in this layout's expressions.
  @Override
  public boolean setVariable(int variableId, Object variable) { return false; }

  /**
   * False because no observed field is tied to a view in this layout.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
