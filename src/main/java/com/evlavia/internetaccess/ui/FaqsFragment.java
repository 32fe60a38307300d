/*
 * Screen that shows a toolbar and a list of FAQs backed by ExploreViewModel. The constructor only
 * wires lazies. The fragment itself is the view model owner, its store and extras come from that
 * owner, and the factory builds an ExploreRepository from the context. onCreateView inflates the
 * layout and keeps the binding. onViewCreated sets up the toolbar, asks the view model for FAQs
 * and observes the response. onDestroyView drops the binding, so the binding is valid only while a
 * view exists.
 */
package com.evlavia.internetaccess.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.databinding.FragmentFaqsBinding;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;

import com.evlavia.internetaccess.databinding.LayoutToolbarBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import androidx.viewbinding.ViewBindings;

public final class FaqsFragment extends Fragment {
    public static final int STABILITY;
    /**
     * Non-null only between onCreateView and onDestroyView. onViewCreated asserts this with
     * checkNotNull before each use.
     */
    public FragmentFaqsBinding binding;
    /**
     * Resolved on the first getValue. That call must come after attach, because the factory calls
     * requireContext.
     */
    public final ViewModelLazy viewModel;

    static {
        STABILITY = 0;
    }

    public FaqsFragment() {
        // Builds the factory that creates the ExploreViewModel
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Runs only when no ExploreViewModel is in the store yet, not during construction,
                // so requireContext() is called later in the fragment's life.
                return new ViewModelFactory(new ExploreRepository(FaqsFragment.this.requireContext()));
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FaqsFragment$FragmentProvider fragmentProvider = new FaqsFragment$FragmentProvider(this);
        // A single lazy owner is shared by the store provider and the extras resolver, so both
        // look at the same owner.
        Lazy ownerLazy = LazyKt.lazy(new FaqsFragment$ParentFragmentProvider(fragmentProvider));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
                new FaqsFragment$ViewModelStoreProvider(ownerLazy), new FaqsFragment$ViewModelFactoryResolver(ownerLazy),
                factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_faqs, group, false);
        // Starts as the toolbar id and switches to the recycler id only once the toolbar is found.
        // Either way it names the first missing view in the exception.
        int missingId = R.id.layoutToolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.layoutToolbar);
        if (toolbarView != null) {
            LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbarView);
            RecyclerView recyclerFaqs = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerFaqs);
            if (recyclerFaqs != null) {
                // The binding is stored before the root is returned, so onViewCreated can read it.
                return (binding = new FragmentFaqsBinding((LinearLayout) view, toolbarBinding, recyclerFaqs)).root;
            }
            missingId = R.id.recyclerFaqs;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not hold the destroyed view tree while it has no view, for
        // example on the back stack.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentFaqsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.layoutToolbar.toolbarTitle.setText(getString(R.string.faq));
        FragmentFaqsBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        binding1.layoutToolbar.toolbarButton.setOnClickListener(new ClickListener(0, this));
        ViewModelLazy viewModel = this.viewModel;
        ((ExploreViewModel) viewModel.getValue()).faqs();
        LiveData faqsResponse = ((ExploreViewModel) viewModel.getValue()).getFaqsResponse();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        FaqsResponseHandler faqsResponseHandler = new FaqsResponseHandler(this);
        // Bound to the view's lifecycle, so this observer is removed when the view is destroyed
        // and a fresh one is added with the next view.
        faqsResponse.observe(lifecycleOwner, new LoginSocialResponseObserver(0, faqsResponseHandler));
    }
}
