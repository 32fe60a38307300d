/*
 * Offline payment screen. It shows a description taken from the navigation arguments, a
 * transactionIdEt input and a button to complete the order. The constructor wires an
 * ExploreViewModel lazy owned by the fragment itself, plus a NavArgsLazy that reads
 * OfflinePaymentArgs from the argument bundle. onCreateView binds every required view and fails if
 * any is missing. onViewCreated sets up the toolbar, observes the transaction confirmation
 * response, fills in the description and attaches the complete-order listener. onDestroyView
 * clears the binding, so the binding exists only while the view does.
 */
package com.evlavia.internetaccess.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;

import com.evlavia.internetaccess.databinding.FragmentOfflinePaymentBinding;
import com.evlavia.internetaccess.databinding.LayoutToolbarBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import androidx.viewbinding.ViewBindings;

public final class OfflinePaymentFragment extends Fragment {
    public static final int STABILITY;
    /**
     * Non-null only between onCreateView and onDestroyView. Each use in onViewCreated is guarded
     * by checkNotNull.
     */
    public FragmentOfflinePaymentBinding binding;
    /**
     * Resolved on the first getValue. That must come after attach, since the factory calls
     * requireContext.
     */
    public final ViewModelLazy viewModel;
    /**
     * Reads and parses the arguments only on the first getValue. A missing bundle therefore fails
     * in onViewCreated, not during construction.
     */
    public final NavArgsLazy paymentArgs;

    static {
        STABILITY = 0;
    }

    public OfflinePaymentFragment() {
        // Builds the factory that creates the ExploreViewModel
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Runs only when the store holds no ExploreViewModel yet, not in this constructor,
                // so requireContext() is called later.
                return new ViewModelFactory(new ExploreRepository(OfflinePaymentFragment.this.requireContext()));
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        OfflinePaymentFragment$FragmentProvider fragmentProvider = new OfflinePaymentFragment$FragmentProvider(this);
        // One lazy owner is shared by the store provider and the extras resolver, so both resolve
        // the same owner.
        Lazy ownerLazy = LazyKt.lazy(new OfflinePaymentFragment$ParentFragmentProvider(fragmentProvider));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
                new OfflinePaymentFragment$ViewModelStoreProvider(ownerLazy),
                new OfflinePaymentFragment$ViewModelFactoryResolver(ownerLazy), factoryProducer);
        // The bundle comes through OfflinePaymentFragment$ArgumentsProvider, which throws when the
        // fragment has no arguments.
        paymentArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(OfflinePaymentArgs.class), new OfflinePaymentFragment$ArgumentsProvider(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_offline_payment, group, false);
        // missingId is moved to each view's id just before that view is looked up, so a failed
        // lookup leaves it naming that view. For example, if btnCompleteOrder is found but
        // description is absent, it holds R.id.description.
        int missingId = R.id.btnCompleteOrder;
        MaterialCardView btnCompleteOrder = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnCompleteOrder);
        if (btnCompleteOrder != null) {
            missingId = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                missingId = R.id.layoutToolbar;
                View toolbarView = ViewBindings.findChildViewById(view, R.id.layoutToolbar);
                if (toolbarView != null) {
                    LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbarView);
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.transactionIdEt;
                        TextInputEditText transactionIdEt = (TextInputEditText) ViewBindings.findChildViewById(view,
                                R.id.transactionIdEt);
                        if (transactionIdEt != null) {
                            missingId = R.id.transactionIdLayout;
                            TextInputLayout transactionIdLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    R.id.transactionIdLayout);
                            if (transactionIdLayout != null) {
                                LinearLayout root;
                                binding = new FragmentOfflinePaymentBinding(root = (LinearLayout) view, btnCompleteOrder,
                                        description, toolbarBinding, progressBar, transactionIdEt, transactionIdLayout);
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A missing required child is a layout error, so it fails at once with the view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree so the fragment does not keep it after the view is destroyed.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentOfflinePaymentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.layoutToolbar.toolbarTitle.setText(getString(R.string.offline_payment));
        FragmentOfflinePaymentBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        binding1.layoutToolbar.toolbarButton.setOnClickListener(new LoginSignUpClickListener(this, 2));
        // The observer is tied to the view lifecycle. During onViewCreated that lifecycle is not
        // yet started, so no response is delivered before the description and listeners below are
        // set.
        LiveData contactUsResponse = ((ExploreViewModel) viewModel.getValue()).getTransactionConfirmResponse();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ContactUsResponseHandler contactUsResponseHandler = new ContactUsResponseHandler(this);
        contactUsResponse.observe(lifecycleOwner, new LoginSocialResponseObserver(0, contactUsResponseHandler));
        FragmentOfflinePaymentBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // First access to the args parses the bundle. It throws if the fragment was opened without
        // arguments.
        OfflinePaymentArgs args = (OfflinePaymentArgs) paymentArgs.getValue();
        // The description comes only from the arguments, and it is set again each time the view is
        // created.
        binding2.description.setText(args.description);
        FragmentOfflinePaymentBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // ClickListener built with 1 handles the complete-order button here. FaqsFragment builds
        // the same class with 0 for its toolbar button.
        ClickListener completeOrderListener = new ClickListener(1, this);
        binding3.btnCompleteOrder.setOnClickListener(completeOrderListener);
    }
}
