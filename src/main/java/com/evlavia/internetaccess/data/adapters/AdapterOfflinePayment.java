/*
 * Shows offline payment entries as images, loading each row's first attachment through Coil.
 * addList replaces the whole list and redraws every row. Each image URL is built at bind time from
 * the API base URL and the attachment path. Rows have no text or click handling; they show only
 * the image.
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

import coil.Coil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import coil.request.ImageRequest;

import kotlin.collections.CollectionsKt;

public final class AdapterOfflinePayment extends RecyclerView.Adapter<AdapterOfflinePayment.ViewHolderOfflinePayment> {
    /**
     * Owned by the adapter and changed only through addList.
     */
    private final List<OfflinePaymentData> list = new ArrayList();


    @SuppressLint("NotifyDataSetChanged")
    public final void addList(List<OfflinePaymentData> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Clearing before adding replaces the contents instead of appending, so calling addList
        // twice with two items leaves two rows, not four.
        this.list.clear();
        this.list.addAll(list);
        // Rebinds every row, because the adapter does not work out which items changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderOfflinePayment viewHolderOfflinePayment, int position) {
        Intrinsics.checkNotNullParameter(viewHolderOfflinePayment, "holder");
        OfflinePaymentData offlinePaymentData = this.list.get(position);
        ImageView imageView = viewHolderOfflinePayment.getBinding().image;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        List<String> attachments = offlinePaymentData.getAttachments();
        // The URL is the trimmed base URL joined with the first attachment. A null attachment list
        // passes null instead.
        String firstAttachment = attachments != null ? CollectionsKt.firstOrNull(attachments) : null;
        // An empty attachment list also gives null, because firstOrNull returns null. No separator
        // is inserted: a base URL ending in "/" plus "img.png" gives ".../img.png".
        String url = firstAttachment != null ? Api.Companion.getBaseUrl().trim() + firstAttachment : null;
        ImageLoader engine = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        // Coil receives the URL, or null when there is no attachment, and loads the result into
        // this row's image view.
        builder.data(url);
        builder.target(imageView);
        engine.enqueue(builder.build());
    }

    @Override
    public ViewHolderOfflinePayment onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row view comes from the ItemOfflinePlanBinding inflate helper, using the parent's
        // context.
        return new ViewHolderOfflinePayment(ItemOfflinePlanBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    public static final class ViewHolderOfflinePayment extends RecyclerView.ViewHolder {
        private final ItemOfflinePlanBinding binding;

        public ViewHolderOfflinePayment(ItemOfflinePlanBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }


        public final ItemOfflinePlanBinding getBinding() {
            return this.binding;
        }
    }
}
