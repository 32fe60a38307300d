/*
 * Shows a load-state row holding a progress bar next to a Paging list. onCreateViewHolder inflates
 * layout_paging_loader, confirms that the progress_bar child exists and wraps both in a binding
 * held by LoaderViewHolder. onBindViewHolder then shows or hides the bar from the current
 * LoadState.
 */
package com.evlavia.internetaccess.data.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

import com.evlavia.internetaccess.databinding.LayoutPagingLoaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderAdapter extends LoadStateAdapter<LoaderAdapter.LoaderViewHolder> {
    @Override
    public final void onBindViewHolder(LoaderViewHolder loaderViewHolder, LoadState loadState) {
        Intrinsics.checkNotNullParameter(loaderViewHolder, "holder");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        ProgressBar progressBar = loaderViewHolder.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "holder.binding.progressBar");
        // 0 is View.VISIBLE and 8 is View.GONE, so the bar shows only while loading; NotLoading
        // and Error both hide it and leave the row blank.
        progressBar.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
    }

    @Override
    public final LoaderViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_paging_loader, parent, false);
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.progress_bar);
        if (progressBar != null) {
            return new LoaderViewHolder(new LayoutPagingLoaderBinding((LinearLayout) viewInflate, progressBar));
        }
        // Reached only when progress_bar is absent from the layout; the message carries the view's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.progress_bar)));
    }

    public static final class LoaderViewHolder extends RecyclerView.ViewHolder {
        private final LayoutPagingLoaderBinding binding;

        public LoaderViewHolder(LayoutPagingLoaderBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final LayoutPagingLoaderBinding getBinding() {
            return this.binding;
        }
    }
}
