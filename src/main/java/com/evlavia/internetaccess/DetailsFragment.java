/*
 * Fragment that shows a title in its toolbar and a description body, both taken from its
 * navigation arguments. onCreateView inflates the layout and builds the binding by hand, checking
 * each required child view. onViewCreated then reads the lazily parsed DetailsFragmentArgs and
 * fills in the text. The binding exists only between onCreateView and onDestroyView, and
 * onViewCreated depends on it being set during that window.
 */
package com.evlavia.internetaccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavia.internetaccess.databinding.FragmentDetailsBinding;
import com.evlavia.internetaccess.ui.LoginSignUpClickListener;
import com.evlavia.internetaccess.ui.OfflinePaymentFragment$ArgumentsProvider;

import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.databinding.LayoutToolbarBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavArgsLazy;

public final class DetailsFragment extends Fragment {
    public static final int NONE;

    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView.
     */
    public FragmentDetailsBinding binding;

    /**
     * NavArgsLazy builds DetailsFragmentArgs from the bundle returned by the supplier on first
     * getValue and caches it. It does not parse anything until it is first read.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DetailsFragmentArgs.class),
            new OfflinePaymentFragment$ArgumentsProvider(this));

    static {
        NONE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_details, viewGroup, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first child that is missing.
        int id = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.description);
        if (textView != null) {
            id = R.id.layoutToolbar;
            View toolbar = ViewBindings.findChildViewById(inflate, R.id.layoutToolbar);
            if (toolbar != null) {
                LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);
                // The cast requires the layout root to be a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new FragmentDetailsBinding(linearLayout, textView, toolbarBinding);
                return linearLayout;
            }
        }
        // Example: if description is found but layoutToolbar is not, id is R.id.layoutToolbar and
        // the message names that resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here releases the destroyed view hierarchy. Any access after this
        // point fails the non-null checks.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentDetailsBinding detailsBinding = this.binding;
        // Throws if the binding is null, which can happen only outside the onCreateView to
        // onDestroyView window.
        Intrinsics.checkNotNull(detailsBinding);
        LayoutToolbarBinding toolbarBinding = detailsBinding.layoutToolbar;
        // The toolbar button's listener is built from this fragment and the value 2.
        toolbarBinding.toolbarTitle.setText(((DetailsFragmentArgs) this.viewModel.getValue()).title);
        toolbarBinding.toolbarButton.setOnClickListener(new LoginSignUpClickListener(this, 2));
        FragmentDetailsBinding detailsBinding2 = this.binding;
        Intrinsics.checkNotNull(detailsBinding2);
        // This is the second read of viewModel; it returns the args cached by the first read as
        // long as the argument bundle has not changed.
        detailsBinding2.description.setText(((DetailsFragmentArgs) this.viewModel.getValue()).description);
    }
}
