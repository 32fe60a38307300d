/*
 * Drives a screen with email and password fields, a remember checkbox, a progress bar, and login,
 * forgot, sign-up and Google buttons. The constructor prepares a lazily built ExploreViewModel.
 * onCreateView inflates the layout and checks that all fifteen child views exist before filling
 * binding. onViewCreated attaches click listeners, starts entrance animations and subscribes to
 * the login and social-login responses. The ViewModel comes from this fragment's own store through
 * LoginOwnerSupplier, LoginStoreOwnerSupplier and the store and extras suppliers that share one
 * owner Lazy.
 */
package com.evlavia.internetaccess.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.evlavia.internetaccess.ui.LoginSignUpClickListener;
import com.evlavia.internetaccess.ui.LoginSocialResponseObserver;
import com.evlavia.internetaccess.utils.ViewAnimator;


import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;

import com.evlavia.internetaccess.databinding.LoginBinding;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;



public final class LoginFragment extends Fragment {

    /**
     * Set only by onCreateView and cleared in onDestroyView; every read below is followed by
     * checkNotNull, which throws NullPointerException if the view does not exist.
     */
    public LoginBinding binding;

    /**
     * Holds no ViewModel until getValue() is first called; the first call here is in
     * onViewCreated, where the login response is observed.
     */
    public final kotlin.Lazy viewModel$delegate;

    /**
     * The owner Lazy is created once and passed to both the store and the extras supplier. The
     * ViewModelStore and the default extras are read from the same owner, this fragment.
     */
    public LoginFragment() {
        LoginOwnerSupplier ownerSupplier = new LoginOwnerSupplier(this);
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(new LoginStoreOwnerSupplier(ownerSupplier));
        // The factory lambda runs only when the store holds no ExploreViewModel yet, at the first
        // getValue(). requireContext() is therefore called while the fragment is attached, not
        // here in the constructor, where it would throw. An instance kept in the store across view
        // recreation is reused without calling the factory again.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new LoginViewModelStoreSupplier(ownerLazy), new LoginCreationExtrasSupplier(ownerLazy), new Function0<ViewModelProvider.Factory>() {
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
        View inflated = inflater.inflate(R.layout.fragment_login, container, false);
        // findChildViewById returns null when an ID is absent, and each lookup is nested inside
        // the previous success. Before each lookup, id is set to the ID being sought. E.g. if
        // btnGoogle is missing, appName and btnForgot have been found, id is R.id.btnGoogle, every
        // if falls through, and the throw names btnGoogle.
        int id = R.id.appName;
        TextView appName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.appName);
        if (appName != null) {
            id = R.id.btnForgot;
            TextView btnForgot = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.btnForgot);
            if (btnForgot != null) {
                id = R.id.btnGoogle;
                ImageView btnGoogle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.btnGoogle);
                if (btnGoogle != null) {
                    id = R.id.btnLogin;
                    MaterialCardView btnLogin = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.btnLogin);
                    if (btnLogin != null) {
                        id = R.id.btnSignUp;
                        TextView btnSignUp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.btnSignUp);
                        if (btnSignUp != null) {
                            id = R.id.checkBoxRemember;
                            CheckBox checkBoxRemember = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.checkBoxRemember);
                            if (checkBoxRemember != null) {
                                id = R.id.emailEt;
                                TextInputEditText emailEt = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.emailEt);
                                if (emailEt != null) {
                                    id = R.id.emailLayout;
                                    TextInputLayout emailLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.emailLayout);
                                    if (emailLayout != null) {
                                        id = R.id.layoutSignUp;
                                        LinearLayout layoutSignUp = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.layoutSignUp);
                                        if (layoutSignUp != null) {
                                            id = R.id.passwordEt;
                                            TextInputEditText passwordEt = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.passwordEt);
                                            if (passwordEt != null) {
                                                id = R.id.passwordLayout;
                                                TextInputLayout passwordLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.passwordLayout);
                                                if (passwordLayout != null) {
                                                    id = R.id.progressBar;
                                                    ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.progressBar);
                                                    if (progressBar != null) {
                                                        id = R.id.textOr;
                                                        TextView textOr = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.textOr);
                                                        if (textOr != null) {
                                                            id = R.id.textSignInNow;
                                                            TextView textSignInNow = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.textSignInNow);
                                                            if (textSignInNow != null) {
                                                                id = R.id.views;
                                                                ImageView views = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.views);
                                                                if (views != null) {
                                                                    // The root is cast to ScrollView, so the layout's
                                                                    // root must be one or a ClassCastException is
                                                                    // thrown. The other arguments follow the lookup
                                                                    // order above.
                                                                    this.binding = new LoginBinding((ScrollView) inflated, appName, btnForgot, btnGoogle, btnLogin, btnSignUp, checkBoxRemember, emailEt, emailLayout, layoutSignUp, passwordEt, passwordLayout, progressBar, textOr, textSignInNow, views );
                                                                    return inflated;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, e.g.
        // "com.evlavia.internetaccess:id/btnLogin" when btnLogin is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views once the view is torn down while the fragment itself may live on;
        // onCreateView rebuilds the binding when the view returns.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Login button click listener
        LoginBinding loginBinding = binding;
        // Each section re-reads binding into a fresh local and checks it, rather than sharing one
        // reference across the method.
        Intrinsics.checkNotNull(loginBinding);
        loginBinding.btnLogin.setOnClickListener(new LoginForgotClickListener(2, this));

        //Animations
        LoginBinding loginBinding2 = binding;
        Intrinsics.checkNotNull(loginBinding2);
        // Eleven views are passed to ViewAnimator. views and appName get slide_down, textSignInNow
        // gets zoom_in, and the remaining eight get slide_up. The calls are issued in one pass, so
        // they repeat each time onViewCreated runs for a recreated view.
        ImageView views = loginBinding2.views;
        // checkNotNullExpressionValue throws a NullPointerException carrying the given name if the
        // binding field is null.
        Intrinsics.checkNotNullExpressionValue(views, "views");
        ViewAnimator.animate(views, R.anim.slide_down);
        TextView appName = loginBinding2.appName;
        Intrinsics.checkNotNullExpressionValue(appName, "appName");
        ViewAnimator.animate(appName, R.anim.slide_down);
        TextView textSignInNow = loginBinding2.textSignInNow;
        Intrinsics.checkNotNullExpressionValue(textSignInNow, "textSignInNow");
        ViewAnimator.animate(textSignInNow, R.anim.zoom_in);
        TextInputLayout emailLayout = loginBinding2.emailLayout;
        Intrinsics.checkNotNullExpressionValue(emailLayout, "emailLayout");
        ViewAnimator.animate(emailLayout, R.anim.slide_up);
        TextInputLayout passwordLayout = loginBinding2.passwordLayout;
        Intrinsics.checkNotNullExpressionValue(passwordLayout, "passwordLayout");
        ViewAnimator.animate(passwordLayout, R.anim.slide_up);
        CheckBox checkBoxRemember = loginBinding2.checkBoxRemember;
        Intrinsics.checkNotNullExpressionValue(checkBoxRemember, "checkBoxRemember");
        ViewAnimator.animate(checkBoxRemember, R.anim.slide_up);
        TextView btnForgot = loginBinding2.btnForgot;
        Intrinsics.checkNotNullExpressionValue(btnForgot, "btnForgot");
        ViewAnimator.animate(btnForgot, R.anim.slide_up);
        MaterialCardView btnLogin = loginBinding2.btnLogin;
        Intrinsics.checkNotNullExpressionValue(btnLogin, "btnLogin");
        ViewAnimator.animate(btnLogin, R.anim.slide_up);
        TextView textOr = loginBinding2.textOr;
        Intrinsics.checkNotNullExpressionValue(textOr, "textOr");
        ViewAnimator.animate(textOr, R.anim.slide_up);
        ImageView btnGoogle = loginBinding2.btnGoogle;
        Intrinsics.checkNotNullExpressionValue(btnGoogle, "btnGoogle");
        ViewAnimator.animate(btnGoogle, R.anim.slide_up);
        LinearLayout layoutSignUp = loginBinding2.layoutSignUp;
        Intrinsics.checkNotNullExpressionValue(layoutSignUp, "layoutSignUp");
        ViewAnimator.animate(layoutSignUp, R.anim.slide_up);
        // Observe login response
        ((ExploreViewModel) viewModel$delegate.getValue()).getLoginResponse().observe(
                this.getViewLifecycleOwner(),
                new LoginSocialResponseObserver(0, new LoginResponseCallback(this))
        );

        ((ExploreViewModel) viewModel$delegate.getValue()).getSocialLoginResponse().observe(this.getViewLifecycleOwner(), new LoginSocialResponseObserver(2, new LoginSocialCallback(this)));

        // Forgot password click listener
        LoginBinding loginBinding3 = binding;
        Intrinsics.checkNotNull(loginBinding3);
        loginBinding3.btnForgot.setOnClickListener(new LoginSignUpClickListener(this, 3));

        // Sign up click listener
        LoginBinding loginBinding4 = binding;
        Intrinsics.checkNotNull(loginBinding4);
        loginBinding4.btnSignUp.setOnClickListener(new LoginRememberClickListener(1, this));

        // Google Sign-In Helper
        final GoogleSignInHelper googleSignInHelper = new GoogleSignInHelper(this);
        googleSignInHelper.callback = new GoogleSignInCallback(this);

        // Google click listener
        LoginBinding loginBinding5 = binding;
        Intrinsics.checkNotNull(loginBinding5);
        loginBinding5.btnGoogle.setOnClickListener(new LoginGoogleClickListener(this, googleSignInHelper));

    }

    public static final int INITIAL_STATE = 0;
}
