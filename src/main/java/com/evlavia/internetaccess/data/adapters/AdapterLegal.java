/*
 * Shows a list of legal documents by name, with each whole row clickable. Inflating a row checks
 * that the card and the title view exist, and the binding keeps only the title. Binding a row sets
 * the name and a click listener that passes that row's entry to the caller's onClick callback.
 */
package com.evlavia.internetaccess.data.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.data.model.legalInformation.LegalInformtionData;

import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.databinding.ItemLegalBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

public final class AdapterLegal extends RecyclerView.Adapter<AdapterLegal.ViewHolderLegal> {
    /**
     * Held by reference. The caller owns this list and must notify the adapter when it changes.
     */
    private final List<LegalInformtionData> list;
    private final Function1<LegalInformtionData, Unit> onClick;

    public AdapterLegal(List<LegalInformtionData> list, Function1<? super LegalInformtionData, Unit> onClick) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.list = list;
        // The cast narrows the wildcard type so invoke can take a LegalInformtionData directly.
        this.onClick = (Function1<LegalInformtionData, Unit>) onClick;
    }


    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderLegal viewHolderLegal, int position) {
        Intrinsics.checkNotNullParameter(viewHolderLegal, "holder");
        LegalInformtionData legalInformtionData = this.list.get(position);
        viewHolderLegal.getBinding().title.setText(legalInformtionData.getName());
        // Each bind replaces the row's listener, so a recycled row reports the entry it now shows
        // rather than an earlier one.
        viewHolderLegal.itemView.setOnClickListener(view -> onClick.invoke(legalInformtionData));
    }

    @Override
    public ViewHolderLegal onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_legal, viewGroup, false);
        // The btnPrivacyPolicy card must exist or inflation fails, but it is not kept in the
        // binding.
        int id = R.id.btnPrivacyPolicy;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnPrivacyPolicy);
        if (materialCardView != null) {
            id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
            if (textView != null) {
                // The layout root must be a LinearLayout for this cast to succeed.
                return new ViewHolderLegal(new ItemLegalBinding((LinearLayout) inflate, textView));
            }
        }
        // id names the first missing view: the card is checked first, then the title.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final class ViewHolderLegal extends RecyclerView.ViewHolder {
        private final ItemLegalBinding binding;

        public ViewHolderLegal(ItemLegalBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }


        public final ItemLegalBinding getBinding() {
            return this.binding;
        }
    }
}
