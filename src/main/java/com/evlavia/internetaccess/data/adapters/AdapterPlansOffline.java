/*
 * Shows offline plans as single-choice rows with a title and an image taken from the first
 * attachment. Selection works through selectedPosition: a tap stores the row's position and
 * rebinds everything. The selected row's selector is checked and its plan goes to the onClick
 * callback. addList replaces the data, and setOnClick installs the callback that receives the
 * chosen plan.
 */
package com.evlavia.internetaccess.data.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.data.model.offlinePayment.OfflinePaymentData;
import com.evlavia.internetaccess.data.network.Api;

import com.evlavia.internetaccess.databinding.ItemOfflinePlanBinding;

import coil.ImageLoader;

import kotlin.jvm.functions.Function1;

import coil.Coil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import coil.request.ImageRequest;

import kotlin.collections.CollectionsKt;

public final class AdapterPlansOffline extends RecyclerView.Adapter<AdapterPlansOffline.ViewHolderPlans> {
    private Function1<? super OfflinePaymentData, Unit> onClick;
    /**
     * Defaults to 0, so the first plan is selected and reported on its first bind.
     */
    private int selectedPosition;
    private List<OfflinePaymentData> list = new ArrayList();


    @SuppressLint("NotifyDataSetChanged")
    public final void addList(List<OfflinePaymentData> list) {
        Intrinsics.checkNotNullParameter(list, "subscriptionPackagesData");
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public final Function1<OfflinePaymentData, Unit> getOnClick() {
        return (Function1<OfflinePaymentData, Unit>) this.onClick;
    }

    @Override
    public void onBindViewHolder(ViewHolderPlans viewHolderPlans, int position) {
        Intrinsics.checkNotNullParameter(viewHolderPlans, "holder");
        OfflinePaymentData offlinePaymentData = this.list.get(position);
        ItemOfflinePlanBinding binding = viewHolderPlans.getBinding();
        binding.title.setText(offlinePaymentData.getTitle());
        ImageView imageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        List<String> attachments = offlinePaymentData.getAttachments();
        String firstAttachment = attachments != null ? CollectionsKt.firstOrNull(attachments) : null;
        // A null or empty attachment list gives a null URL. Otherwise the attachment path is
        // appended to the trimmed base URL with nothing in between.
        String url = firstAttachment != null ? Api.Companion.getBaseUrl().trim() + firstAttachment : null;
        ImageLoader engine = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(url);
        builder.target(imageView);
        engine.enqueue(builder.build());
        // A tap stores the position when it happens and triggers a full rebind; the callback then
        // runs during that rebind, not here.
        viewHolderPlans.itemView.setOnClickListener(view -> {
            selectedPosition = viewHolderPlans.getAdapterPosition();
            notifyDataSetChanged();
        });
        // Only the row whose position equals selectedPosition is checked. If that index is beyond
        // the list, no row matches.
        if (this.selectedPosition == position) {
            Function1<? super OfflinePaymentData, Unit> listener = this.onClick;
            if (listener != null) {
                // Runs on every bind of the selected row, so the callback can receive the same
                // plan more than once.
                listener.invoke(this.list.get(this.selectedPosition));
            }
            viewHolderPlans.getBinding().selector.setChecked(true);
            return;
        }
        // Recycled holders may still show a checked selector, so non-selected rows are reset
        // explicitly.
        viewHolderPlans.getBinding().selector.setChecked(false);
    }

    @Override
    public ViewHolderPlans onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ViewHolderPlans(ItemOfflinePlanBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    /**
     * Takes effect from the next bind; a selection that was already bound is not reported again
     * until that row rebinds.
     */
    public final void setOnClick(Function1<? super OfflinePaymentData, Unit> onClick) {
        this.onClick = onClick;
    }

    public static final class ViewHolderPlans extends RecyclerView.ViewHolder {
        private final ItemOfflinePlanBinding binding;

        public ViewHolderPlans(ItemOfflinePlanBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }


        public final ItemOfflinePlanBinding getBinding() {
            return this.binding;
        }
    }
}
