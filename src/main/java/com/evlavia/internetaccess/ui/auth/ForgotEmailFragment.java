/*
 * Drives a screen with an email field, a submit button, a back button and a progress bar. The
 * constructor prepares a lazily built ExploreViewModel, onCreateView inflates the layout and fills
 * binding, and onViewCreated wires both buttons and subscribes to the reset-request response. The
 * ViewModel comes from this fragment's own store: ForgotEmailOwnerSupplier and
 * ForgotEmailStoreOwnerSupplier give the owner, and the store and extras suppliers share one owner
 * Lazy. binding exists only between onCreateView and onDestroyView, so all view wiring must happen
 * in that span.
 */
package com.evlavia.internetaccess.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;

import com.evlavia.internetaccess.databinding.ForgotEmailBinding;
import com.evlavia.internetaccess.ui.ForgotEmailBackClickListener;
import com.evlavia.internetaccess.ui.LoginSocialResponseObserver;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


public final class ForgotEmailFragment extends Fragment {
    /**
     * Null before onCreateView and after onDestroyView; the checkNotNull guards below throw
     * NullPointerException if it is read outside that span.
     */
    public ForgotEmailBinding binding;
    /**
     * Nothing is built until getValue() is first called, which here happens in onViewCreated.
     */
    public final kotlin.Lazy viewModel$delegate;

    public ForgotEmailFragment() {
        ForgotEmailOwnerSupplier ownerSupplier = new ForgotEmailOwnerSupplier(this);
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(new ForgotEmailStoreOwnerSupplier(ownerSupplier));
        // The factory lambda runs only when the ViewModel is first requested and the store holds
        // no instance yet. requireContext() is therefore reached while the fragment is attached;
        // during construction it would throw.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new ForgotEmailViewModelStoreSupplier(ownerLazy), new ForgotEmailCreationExtrasSupplier(ownerLazy), new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                // This pattern handles creation of the ViewModel with a specific factory.
                return new ViewModelFactory(new ExploreRepository(requireContext()));

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_forgot_email, container, false);
        // id always holds the ID being looked up, and each lookup runs only if every earlier one
        // succeeded. If one fails, the throw below names the first missing view.
        int id = R.id.btnBack;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflated, R.id.btnBack);
        if (linearLayout != null) {
            id = R.id.btnSubmit;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflated, R.id.btnSubmit);
            if (materialCardView != null) {
                id = R.id.emailEt;
                TextInputEditText emailEt = (TextInputEditText) ViewBindings.findChildViewById(inflated, R.id.emailEt);
                if (emailEt != null) {
                    id = R.id.emailLayout;
                    TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(inflated, R.id.emailLayout);
                    if (emailLayout != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar =(ProgressBar) ViewBindings.findChildViewById(inflated, R.id.progressBar);
                        if (progressBar != null) {
                            // The inflated root is cast to RelativeLayout, so the layout's root
                            // must be one, or a ClassCastException follows.
                            this.binding = new ForgotEmailBinding(/* rootView = */ (RelativeLayout) inflated,/* btnBack = */  linearLayout,/* btnSubmit = */  materialCardView, emailEt, emailLayout, progressBar);
                            return inflated;
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent; e.g. with emailEt missing, id is R.id.emailEt
        // and the message ends in that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views when the view is torn down but the fragment stays alive, as on the back
        // stack; onCreateView rebuilds the binding later.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ForgotEmailBinding forgotEmailBinding = binding;
        Intrinsics.checkNotNull(forgotEmailBinding);
        forgotEmailBinding.btnBack.setOnClickListener(new ForgotEmailBackClickListener(2, this));

        ForgotEmailBinding forgotEmailBinding2 = binding;
        Intrinsics.checkNotNull(forgotEmailBinding2);
        forgotEmailBinding2.btnSubmit.setOnClickListener(new ForgotEmailSubmitClickListener(1, this));

        // Observe the response from the ViewModel
        ((ExploreViewModel) this.viewModel$delegate.getValue()).getResetRequestResponse().observe(this.getViewLifecycleOwner(), new LoginSocialResponseObserver(2, new ForgotEmailFragmentCallback(this)));

    }

    public static final int INITIAL_STATE = 0;
}
