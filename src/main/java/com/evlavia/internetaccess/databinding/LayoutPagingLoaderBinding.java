/*
 * Holds non-null references to the paging loader row's LinearLayout root and its progress bar,
 * both passed to the public constructor; getRoot returns that root.
 */
package com.evlavia.internetaccess.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout_paging_loader; LoaderAdapter looks its view up itself.
 */
public final class LayoutPagingLoaderBinding implements ViewBinding {
  /**
   * Public, so callers reach it directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutPagingLoaderBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
