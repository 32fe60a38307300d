/*
 * Holds non-null references to one servers tab's root, refresh button, veiled server list, search
 * field and empty-list text. Everything comes in through the public constructor, and getRoot
 * returns the stored root.
 */
package com.evlavia.internetaccess.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * View binding for fragment_servers_tab; ServersTabFragment looks its views up itself.
 */
public final class FragmentServersTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  /**
   * A VeilRecyclerFrameView rather than a plain RecyclerView, so the list is reached through this
   * wrapper.
   */
  @NonNull
  public final VeilRecyclerFrameView recyclerServers;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView textNoData;

  public FragmentServersTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull VeilRecyclerFrameView recyclerServers, @NonNull EditText searchEt,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.recyclerServers = recyclerServers;
    this.searchEt = searchEt;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
