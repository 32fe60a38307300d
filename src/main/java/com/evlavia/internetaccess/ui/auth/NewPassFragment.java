package com.evlavia.internetaccess.ui.auth;

import a4.s_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.ads.u0_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;

import fb.d_2;

import na.FragmentNewPassBinding;

import oa.BackClickListener;
import oa.ResponseObserver;

import pa.NewPassFragmentArgs;
import pa.ResetConfirmHandler;

import sb.j_2;
import sb.r;

/**
 * Screen for entering and confirming a new password. It observes the reset-confirm response of
 * ExploreViewModel and reacts to it.
 */
public final class NewPassFragment extends Fragment {

    public FragmentNewPassBinding binding;
    /**
     * The args are read from the fragment's B bundle through ArgumentsProducer. A null bundle
     * throws IllegalStateException when the producer is invoked.
     */
    public final l1.f_2 passViewModel = new l1.f_2<>(r.a(NewPassFragmentArgs.class), new ArgumentsProducer(this));

    public final ViewModelLazy exploreViewModel;

    /**
     * The ViewModel is scoped to this fragment: OwnerProducer returns the fragment itself, so
     * StoreProducer takes its own ViewModelStore and each fragment instance gets its own
     * ExploreViewModel. createViewModelLazy builds it only on the first getValue call.
     */
    public NewPassFragment() {
        FactoryProducer factoryProducer = new FactoryProducer();
        OwnerProducer ownerProducer = new OwnerProducer(this);
        d_2 storeOwner = u0_2.j(new StoreOwnerProducer(ownerProducer));
        exploreViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, r.a(ExploreViewModel.class),
                new StoreProducer(storeOwner), new ExtrasProducer(storeOwner), factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sb.i_2.f("inflater", inflater);
        // attachToRoot is false, so the inflated view is returned unattached for the caller to
        // add.
        View view = inflater.inflate(com.evlavia.internetaccess.R.layout.fragment_new_pass, container, false);
        // missingId is set before each lookup, so the exception below names the first view for
        // which s_2.g returned null.
        int missingId = com.evlavia.internetaccess.R.id.btnSetPassword;
        MaterialCardView btnSetPassword = (MaterialCardView) s_2.g(view,
                com.evlavia.internetaccess.R.id.btnSetPassword);
        if (btnSetPassword != null) {
            missingId = com.evlavia.internetaccess.R.id.confirmPasswordEt;
            TextInputEditText confirmPasswordEt = (TextInputEditText) s_2.g(view,
                    com.evlavia.internetaccess.R.id.confirmPasswordEt);
            if (confirmPasswordEt != null) {
                missingId = com.evlavia.internetaccess.R.id.confirmPasswordLayout;
                TextInputLayout confirmPasswordLayout = (TextInputLayout) s_2.g(view,
                        com.evlavia.internetaccess.R.id.confirmPasswordLayout);
                if (confirmPasswordLayout != null) {
                    missingId = com.evlavia.internetaccess.R.id.passwordEt;
                    TextInputEditText passwordEt = (TextInputEditText) s_2.g(view,
                            com.evlavia.internetaccess.R.id.passwordEt);
                    if (passwordEt != null) {
                        missingId = com.evlavia.internetaccess.R.id.passwordLayout;
                        TextInputLayout passwordLayout = (TextInputLayout) s_2.g(view,
                                com.evlavia.internetaccess.R.id.passwordLayout);
                        if (passwordLayout != null) {
                            missingId = com.evlavia.internetaccess.R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) s_2.g(view,
                                    com.evlavia.internetaccess.R.id.progressBar);
                            if (progressBar != null) {
                                // The layout root must be a RelativeLayout; any other root type
                                // fails here with ClassCastException.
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
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void I() {
        Z = true;
        // Drops the binding so no view references are held after I() runs. Code that reads binding
        // later finds null.
        this.binding = null;
    }

    @Override
    public final void S(View view) {
        sb.i_2.f("view", view);
        // The first getValue call here creates the ViewModel through FactoryProducer.
        LiveData resetConfirmResponse = ((ExploreViewModel) exploreViewModel.getValue()).getResetConfirmResponse();
        b1_2 viewLifecycleOwner = w();
        ResetConfirmHandler resetConfirmHandler = new ResetConfirmHandler(this);
        // LiveData removes this observer when the owner from w() is destroyed, so a fresh one is
        // added each time S runs.
        resetConfirmResponse.observe(viewLifecycleOwner, new ResponseObserver(2, resetConfirmHandler));
        FragmentNewPassBinding binding = this.binding;
        sb.i_2.c(binding);
        binding.btnSetPassword.setOnClickListener(new BackClickListener(1, this));
    }

    /** Supplies the fragment arguments to the navigation args lazy. */
    public static final class ArgumentsProducer extends j_2 implements rb.a_2 {
        public final Fragment fragment;

        public ArgumentsProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Fragment fragment = this.fragment;
            Bundle bundle = fragment.B;
            // A missing arguments bundle is an error, not an empty bundle, so this fragment must
            // be created with arguments.
            if (bundle == null) {
                throw new IllegalStateException(q_2.c("Fragment ", fragment, " has null arguments"));
            }
            return bundle;
        }
    }

    /**
     * The fragment itself is the owner whose ViewModelStore holds the ViewModel.
     */
    public static final class OwnerProducer extends j_2 implements rb.a_2 {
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

    public static final class StoreOwnerProducer extends j_2 implements rb.a_2 {
        public final rb.a_2 ownerProducer;

        public StoreOwnerProducer(OwnerProducer ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            // This fails with ClassCastException if the producer yields something that is not a
            // ViewModelStoreOwner.
            return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    public static final class StoreProducer extends j_2 implements rb.a_2 {
        public final d_2 storeOwner;

        public StoreProducer(d_2 storeOwner) {
            super(0);
            this.storeOwner = storeOwner;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = FragmentViewModelLazyKt.c(storeOwner).getViewModelStore();
            sb.i_2.e("owner.viewModelStore", store);
            return store;
        }
    }

    /** Uses the owner's default creation extras, or the empty extras when it has none. */
    public static final class ExtrasProducer extends j_2 implements rb.a_2 {
        public final d_2 storeOwner;

        public ExtrasProducer(d_2 storeOwner) {
            super(0);
            this.storeOwner = storeOwner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = FragmentViewModelLazyKt.c(storeOwner);
            h1.a_2 extras = null;
            HasDefaultViewModelProviderFactory factoryOwner = null;
            // Owners that do not implement HasDefaultViewModelProviderFactory give no extras and
            // fall through to the empty extras.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? h1.a_2.a_3.b : extras;
        }
    }

    /**
     * This is an inner class rather than static because it calls X() on the enclosing fragment.
     * Each invoke builds a new ExploreRepository.
     */
    public final class FactoryProducer extends j_2 implements rb.a_2 {
        public FactoryProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ViewModelFactory(new ExploreRepository(NewPassFragment.this.X()));
        }
    }
}
