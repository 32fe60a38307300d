/*
 * Displays a list of FAQ entries, with each row showing the question and the answer as prefixed
 * text. onCreateViewHolder inflates a row, checks that both text views exist, and wraps them in a
 * binding that the view holder keeps. onBindViewHolder fills that binding from the entry at the
 * given position.
 */
package com.evlavia.internetaccess.data.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.data.model.faqs.FaqsData;

import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.databinding.ItemFaqsBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterFaqs extends RecyclerView.Adapter<AdapterFaqs.ViewHolderFaqs> {
    private final List<FaqsData> faqsDatas;

    /**
     * Keeps the caller's list itself, not a copy, so the item count and rows always follow that
     * list. The caller must notify the adapter after changing it.
     */
    public AdapterFaqs(List<FaqsData> list) {
        Intrinsics.checkNotNullParameter(list, "faqsDatas");
        this.faqsDatas = list;
    }


    @Override
    public int getItemCount() {
        return this.faqsDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderFaqs viewHolderFaqs, int position) {
        Intrinsics.checkNotNullParameter(viewHolderFaqs, "holder");
        FaqsData faqsData = this.faqsDatas.get(position);
        ItemFaqsBinding binding = viewHolderFaqs.getBinding();
        // Prefixes are added here rather than stored in the data, so question "How?" shows as "Q.
        // How?".
        binding.question.setText("Q. " + faqsData.getQuestion());
        String answer = faqsData.getAnswer();
        // String concatenation turns a null answer into the text "A. null".
        binding.answer.setText("A. " + answer);
    }

    @Override
    public ViewHolderFaqs onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_faqs, viewGroup, false);
        // id tracks which child is being looked up: first answer, then question. The exception
        // therefore names whichever one is missing.
        int id = R.id.answer;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.answer);
        if (textView != null) {
            id = R.id.question;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.question);
            if (textView2 != null) {
                return new ViewHolderFaqs(new ItemFaqsBinding((LinearLayout) inflate, textView, textView2));
            }
        }
        // Thrown when the row layout lacks a required child view. The root must also be a
        // LinearLayout for the cast above to succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final class ViewHolderFaqs extends RecyclerView.ViewHolder {
        private final ItemFaqsBinding binding;

        public ViewHolderFaqs(ItemFaqsBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }


        public final ItemFaqsBinding getBinding() {
            return this.binding;
        }
    }
}
