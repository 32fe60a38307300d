package com.evlavia.internetaccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import args.DetailsFragmentArgs;

import com.google.android.gms.internal.ads.rs0;

import common.ViewFinder;

import databinding.LayoutToolbarBinding;

import internal.Checks;
import internal.ClassRefs;

import listeners.IndexedClickListener;

import navigation.LazyArgs;

/**
 * Shows the title and description from its arguments in a toolbar and a text view.
 */
public final class DetailsFragment extends Fragment {
    public static final int NONE;

    public rs0 binding;

    public final LazyArgs viewModel = new LazyArgs<>(ClassRefs.of(DetailsFragmentArgs.class),
            new ArgumentsProvider(this));

    static {
        NONE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_details, viewGroup, false);
        // id follows each lookup, so the exception below names the first view that is missing.
        int id = R.id.description;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.description);
        if (textView != null) {
            id = R.id.layoutToolbar;
            View toolbar = ViewFinder.findChildViewById(inflate, R.id.layoutToolbar);
            if (toolbar != null) {
                LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);
                // The inflated root must be a LinearLayout. Any other root fails here with a
                // ClassCastException.
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new rs0(linearLayout, textView, toolbarBinding);
                return linearLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void I() {
        this.Z = true;
        // After this the binding is null, so code that reads it may run only while the view
        // exists.
        this.binding = null;
    }

    @Override
    public final void S(View view) {
        Checks.checkParameter("view", view);
        rs0 detailsBinding = this.binding;
        // Fails if this runs before onCreateView has set the binding or after the binding was
        // cleared.
        Checks.checkNotNull(detailsBinding);
        LayoutToolbarBinding toolbarBinding = (LayoutToolbarBinding) detailsBinding.y;
        // Arguments are resolved lazily, so a fragment without arguments throws
        // IllegalStateException here.
        toolbarBinding.title.setText(((DetailsFragmentArgs) this.viewModel.getValue()).title);
        toolbarBinding.imageIcon.setOnClickListener(new IndexedClickListener(1, this));
        rs0 detailsBinding2 = this.binding;
        Checks.checkNotNull(detailsBinding2);
        ((TextView) detailsBinding2.x).setText(((DetailsFragmentArgs) this.viewModel.getValue()).description);
    }
}
