/*
 * Shows the sign-up screen: it inflates the layout and binds its twenty child views by hand, then
 * wires the Google, sign-up and login buttons, starts entrance animations and observes two
 * responses from an ExploreViewModel. The view model comes lazily from the fragment's own store,
 * with extras from DefaultFactoryProvider and a factory built on an ExploreRepository. The
 * constructor creates nothing; the first viewModel.getValue() in onViewCreated resolves owner,
 * store, extras and factory together. The binding field exists only between onCreateView and
 * onDestroyView, and onViewCreated depends on onCreateView having filled it.
 */
package com.evlavia.internetaccess.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;





import com.evlavia.internetaccess.ui.LoginClickListener;
import com.evlavia.internetaccess.ui.LoginSocialResponseObserver;
import com.evlavia.internetaccess.ui.RemoveAdsClickListener;
import com.evlavia.internetaccess.utils.ViewAnimator;

public final class SignUpFragment extends Fragment {

    public static final int STATE_INIT = 0;

    /**
     * Holds the current view hierarchy's views. It is null before onCreateView finishes and after
     * onDestroyView, which is why every read goes through checkNotNull, which throws
     * NullPointerException when the field is empty.
     */
    public FragmentSignUpBinding binding;
    /**
     * Creates the ExploreViewModel on the first getValue() and caches it, so later calls return
     * the same instance without invoking the producers again.
     */
    public final ViewModelLazy viewModel;

    /**
     * Only builds producers; none of the three passed below is called here, so constructing the
     * fragment needs no context, store or attachment.
     */
    public SignUpFragment() {
        // requireContext() runs only when this factory's invoke runs, not when the fragment is constructed.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        // One lazily resolved owner is shared by the store and the extras producers.
        kotlin.Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(new FragmentOwnerProvider(this)));
        // The Kotlin class token tells the provider which type to fetch from or add to the store;
        // the factory is consulted only when the store does not already hold an ExploreViewModel.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new DefaultFactoryProvider(ownerLazy),
                factoryProvider);
    }

    /**
     * Builds the view model factory from the fragment's context. If it is invoked while the
     * fragment is not attached, requireContext throws IllegalStateException.
     */
    public final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final ViewModelFactory invoke() {
            SignUpFragment signUpFragment = SignUpFragment.this;
            // Each call makes a fresh repository and factory. The lazy caches the view model after
            // the first getValue(), so this normally runs once per fragment instance.
            return new ViewModelFactory(new ExploreRepository(signUpFragment.requireContext()));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Throws NullPointerException naming "inflater" if the framework passed null.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_sign_up, viewGroup, false);
        // i is set to each ID just before its lookup, so when a lookup returns null the
        // fall-through still knows which view failed. For example, if btnLogin is absent, i equals
        // R.id.btnLogin when control reaches the throw, and the message ends with that resource's
        // name.
        int i = R.id.appName;
        TextView appName = (TextView) ViewBindings.findChildViewById(inflate, R.id.appName);
        if (appName != null) {
            i = R.id.btnGoogle;
            ImageView btnGoogle = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnGoogle);
            if (btnGoogle != null) {
                i = R.id.btnLogin;
                LinearLayout btnLogin = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnLogin);
                if (btnLogin != null) {
                    i = R.id.btnSignUp;
                    MaterialCardView btnSignUp = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnSignUp);
                    if (btnSignUp != null) {
                        i = R.id.emailEt;
                        TextInputEditText emailEt = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.emailEt);
                        if (emailEt != null) {
                            i = R.id.emailLayout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.emailLayout);
                            if (textInputLayout != null) {
                                i = R.id.firstNameEt;
                                TextInputEditText firstNameEt = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.firstNameEt);
                                if (firstNameEt != null) {
                                    i = R.id.firstNameLayout;
                                    TextInputLayout firstNameLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.firstNameLayout);
                                    if (firstNameLayout != null) {
                                        i = R.id.lastNameLayout;
                                        TextInputLayout lastNameLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.lastNameLayout);
                                        if (lastNameLayout != null) {
                                            i = R.id.lastnameEt;
                                            TextInputEditText lastnameEt = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.lastnameEt);
                                            if (lastnameEt != null) {
                                                i = R.id.passwordConfirmEt;
                                                TextInputEditText passwordConfirmEt = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.passwordConfirmEt);
                                                if (passwordConfirmEt != null) {
                                                    i = R.id.passwordConfirmLayout;
                                                    TextInputLayout passwordConfirmLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.passwordConfirmLayout);
                                                    if (passwordConfirmLayout != null) {
                                                        i = R.id.passwordEt;
                                                        TextInputEditText passwordEt = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.passwordEt);
                                                        if (passwordEt != null) {
                                                            i = R.id.passwordLayout;
                                                            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.passwordLayout);
                                                            if (passwordLayout != null) {
                                                                i = R.id.phoneEt;
                                                                TextInputEditText phoneEt = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.phoneEt);
                                                                if (phoneEt != null) {
                                                                    i = R.id.phoneLayout;
                                                                    TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.phoneLayout);
                                                                    if (phoneLayout != null) {
                                                                        i = R.id.progressBar;
                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                                                        if (progressBar != null) {
                                                                            i = R.id.textCreateAccount;
                                                                            TextView textCreateAccount = (TextView) ViewBindings.findChildViewById(inflate, R.id.textCreateAccount);
                                                                            if (textCreateAccount != null) {
                                                                                i = R.id.textOr;
                                                                                TextView textOr = (TextView) ViewBindings.findChildViewById(inflate, R.id.textOr);
                                                                                if (textOr != null) {
                                                                                    i = R.id.views;
                                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.views);
                                                                                    if (imageView2 != null) {
                                                                                        // The layout's root must be a ScrollView or this
                                                                                        // cast throws ClassCastException. The binding is
                                                                                        // stored before returning because onViewCreated,
                                                                                        // which runs next with this same root, reads it.
                                                                                        this.binding = new FragmentSignUpBinding((ScrollView) inflate, appName, btnGoogle, btnLogin, btnSignUp, emailEt, textInputLayout, firstNameEt, firstNameLayout, lastNameLayout, lastnameEt, passwordConfirmEt, passwordConfirmLayout, passwordEt, passwordLayout, phoneEt, phoneLayout, progressBar, textCreateAccount, textOr, imageView2);
                                                                                        return inflate;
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
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the integer ID
        // in i into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view, and keeping the binding would keep the old
        // hierarchy reachable. After this, any read of binding fails its checkNotNull until
        // onCreateView builds a new one.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new helper is made for each view creation; it gets its callback on the next line,
        // before it is handed to the Google button's listener.
        GoogleSignInHelper navigationHolder = new GoogleSignInHelper(this);
        navigationHolder.callback = new GoogleSignInCallback(this);

        FragmentSignUpBinding fragmentSignUpBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSignUpBinding);
        fragmentSignUpBinding.btnGoogle.setOnClickListener(new LoginGoogleClickListener(this, navigationHolder));

        FragmentSignUpBinding fragmentSignUpBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentSignUpBinding2);
        fragmentSignUpBinding2.btnSignUp.setOnClickListener(new RemoveAdsClickListener(1, this));

        FragmentSignUpBinding fragmentSignUpBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentSignUpBinding3);
        fragmentSignUpBinding3.btnLogin.setOnClickListener(new LoginClickListener(this));

        FragmentSignUpBinding fragmentSignUpBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentSignUpBinding4);
        // The header views share slide_down, the title uses zoom_in, and the form fields, buttons
        // and divider text share slide_up. A view added to the layout animates only if it also
        // gets a line here.
        ViewAnimator.animate(fragmentSignUpBinding4.views, R.anim.slide_down);
        ViewAnimator.animate(fragmentSignUpBinding4.appName, R.anim.slide_down);
        ViewAnimator.animate(fragmentSignUpBinding4.textCreateAccount, R.anim.zoom_in);
        ViewAnimator.animate(fragmentSignUpBinding4.firstNameLayout, R.anim.slide_up);
        ViewAnimator.animate(fragmentSignUpBinding4.lastNameLayout, R.anim.slide_up);
        ViewAnimator.animate(fragmentSignUpBinding4.phoneLayout, R.anim.slide_up);
        ViewAnimator.animate(fragmentSignUpBinding4.emailLayout, R.anim.slide_up);
        ViewAnimator.animate(fragmentSignUpBinding4.passwordLayout, R.anim.slide_up);
        ViewAnimator.animate(fragmentSignUpBinding4.passwordConfirmLayout, R.anim.slide_up);
        ViewAnimator.animate(fragmentSignUpBinding4.btnSignUp, R.anim.slide_up);
        ViewAnimator.animate(fragmentSignUpBinding4.textOr, R.anim.slide_up);
        ViewAnimator.animate(fragmentSignUpBinding4.btnGoogle, R.anim.slide_up);
        ViewAnimator.animate(fragmentSignUpBinding4.btnLogin, R.anim.slide_up);

        ((ExploreViewModel) this.viewModel.getValue()).getRegisterResponse().observe(getViewLifecycleOwner(), new LoginSocialResponseObserver(0, new RegisterResponseHandler(this)));
        ((ExploreViewModel) this.viewModel.getValue()).getSocialLoginResponse().observe(getViewLifecycleOwner(), new LoginSocialResponseObserver(0, new LoginSocialCallback(this)));
    }
}
