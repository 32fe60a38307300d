/*
 * Builds the new-password screen. onCreateView inflates the layout and collects its six required
 * child views into a FragmentNewPassBinding, and fails at once if any of them is missing.
 * onViewCreated then subscribes to the ExploreViewModel's reset-confirm LiveData and wires up the
 * click on the set-password card. The ExploreViewModel comes from a chain of small Function0
 * producers: the fragment itself is the ViewModelStoreOwner, its store and default creation extras
 * are used, and FactoryProducer builds a ViewModelFactory over a new ExploreRepository. The
 * binding field is shared state that is valid only from onCreateView until onDestroyView clears
 * it.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;
import com.evlavia.internetaccess.databinding.FragmentNewPassBinding;
import com.evlavia.internetaccess.ui.LoginSocialResponseObserver;





import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;

public final class NewPassFragment extends Fragment {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; code that reads it calls
     * Intrinsics.checkNotNull, which throws NullPointerException outside that window.
     */
    public FragmentNewPassBinding binding;
    /**
     * Turns the fragment's arguments bundle into NewPassFragmentArgs when getValue is called;
     * ArgumentsProducer throws IllegalStateException if the fragment was given no arguments.
     */
    public final NavArgsLazy passViewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NewPassFragmentArgs.class), new ArgumentsProducer(this));

    /**
     * Resolved on the first getValue, which must happen while the fragment is attached because
     * FactoryProducer calls requireContext; later accesses get the instance held in this
     * fragment's ViewModelStore.
     */
    public final ViewModelLazy exploreViewModel;

    public NewPassFragment() {
        FactoryProducer factoryProducer = new FactoryProducer();
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // Wrapping the owner lookup in kotlin.Lazy lets StoreProducer and ExtrasProducer share one
        // resolved owner, computed the first time either of them runs.
        kotlin.Lazy storeOwner = LazyKt.lazy(new StoreOwnerProducer(ownerProducer));
        // createViewModelLazy only keeps the producers and invokes none of them yet, so building
        // the fragment before it is attached does not touch the context or create the view model.
        exploreViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
                new StoreProducer(storeOwner), new ExtrasProducer(storeOwner), factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false so the inflated view is handed back to the fragment manager
        // instead of being added to container here.
        View view = inflater.inflate(com.evlavia.internetaccess.R.layout.fragment_new_pass, container, false);
        // missingId is set before each lookup, so the exception below names the first view for
        // which ViewBindings.findChildViewById returned null.
        int missingId = com.evlavia.internetaccess.R.id.btnSetPassword;
        MaterialCardView btnSetPassword = (MaterialCardView) ViewBindings.findChildViewById(view,
                com.evlavia.internetaccess.R.id.btnSetPassword);
        if (btnSetPassword != null) {
            missingId = com.evlavia.internetaccess.R.id.confirmPasswordEt;
            TextInputEditText confirmPasswordEt = (TextInputEditText) ViewBindings.findChildViewById(view,
                    com.evlavia.internetaccess.R.id.confirmPasswordEt);
            if (confirmPasswordEt != null) {
                missingId = com.evlavia.internetaccess.R.id.confirmPasswordLayout;
                TextInputLayout confirmPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                        com.evlavia.internetaccess.R.id.confirmPasswordLayout);
                if (confirmPasswordLayout != null) {
                    missingId = com.evlavia.internetaccess.R.id.passwordEt;
                    TextInputEditText passwordEt = (TextInputEditText) ViewBindings.findChildViewById(view,
                            com.evlavia.internetaccess.R.id.passwordEt);
                    if (passwordEt != null) {
                        missingId = com.evlavia.internetaccess.R.id.passwordLayout;
                        TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                com.evlavia.internetaccess.R.id.passwordLayout);
                        if (passwordLayout != null) {
                            missingId = com.evlavia.internetaccess.R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                    com.evlavia.internetaccess.R.id.progressBar);
                            if (progressBar != null) {
                                // The cast requires the layout's top element to be a
                                // RelativeLayout; any other root type would throw
                                // ClassCastException.
                                RelativeLayout root = (RelativeLayout) view;
                                binding = new FragmentNewPassBinding(root, btnSetPassword, confirmPasswordEt,
                                        confirmPasswordLayout, passwordEt, passwordLayout, progressBar);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; getResourceName turns missingId
        // into a readable resource name, so if only the progress bar were absent the message would
        // name its entry.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // object may outlive it; the next onCreateView builds a new binding.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // This is the first read of exploreViewModel here, so the ExploreViewModel is created at
        // this point, by which time the fragment is attached and requireContext in FactoryProducer
        // succeeds.
        LiveData resetConfirmResponse = ((ExploreViewModel) exploreViewModel.getValue()).getResetConfirmResponse();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ResetConfirmHandler resetConfirmHandler = new ResetConfirmHandler(this);
        // LiveData removes this observer when the owner from getViewLifecycleOwner() is destroyed, so a fresh one is
        // added each time S runs.
        resetConfirmResponse.observe(viewLifecycleOwner, new LoginSocialResponseObserver(2, resetConfirmHandler));
        // The null check holds because onCreateView must already have built the binding before
        // this callback; a null here throws NullPointerException.
        FragmentNewPassBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.btnSetPassword.setOnClickListener(new BackClickListener(1, this));
    }

    /** Supplies the fragment arguments to the navigation args lazy. */
    public static final class ArgumentsProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public ArgumentsProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // getArguments is read when NavArgsLazy asks, not when the producer is built, so
            // arguments set after construction but before first access are still seen.
            Fragment fragment = this.fragment;
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            return bundle;
        }
    }

    /**
     * Returns the fragment itself as the owner, which scopes the view model to this fragment
     * rather than to its activity.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Only casts the owner to ViewModelStoreOwner; because the constructor wraps it in
     * kotlin.Lazy, the cast runs once.
     */
    public static final class StoreOwnerProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public StoreOwnerProducer(OwnerProducer ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    /**
     * Gives createViewModelLazy the owner's ViewModelStore, where the ExploreViewModel is kept and
     * looked up on later accesses.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final kotlin.Lazy storeOwner;

        public StoreProducer(kotlin.Lazy storeOwner) {
            super(0);
            this.storeOwner = storeOwner;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) storeOwner.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            return store;
        }
    }

    /** Uses the owner's default creation extras, or the empty extras when it has none. */
    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final kotlin.Lazy storeOwner;

        public ExtrasProducer(kotlin.Lazy storeOwner) {
            super(0);
            this.storeOwner = storeOwner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) storeOwner.getValue());
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory factoryOwner = null;
            // A Fragment implements HasDefaultViewModelProviderFactory, so with OwnerProducer
            // returning the fragment this branch is taken; the Empty fallback covers owners that
            // do not.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * This is an inner class rather than static because it calls requireContext() on the enclosing fragment.
     * Each invoke builds a new ExploreRepository.
     */
    public final class FactoryProducer extends Lambda implements Function0 {
        public FactoryProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // requireContext throws IllegalStateException when the fragment has no host, so the
            // view model must not first be read before attachment.
            return new ViewModelFactory(new ExploreRepository(NewPassFragment.this.requireContext()));
        }
    }
}
