/*
 * Drives the one-time-code screen. It binds six required views, starts a 60-second countdown that
 * hides the resend control until it ends, and observes four ExploreViewModel responses. The email
 * passed in OtpFragmentArgs is shown in the header, and verifyOtp sends it together with the
 * entered code to register or reset verification, chosen by the isRegister argument. The view
 * model is built lazily by a producer chain that scopes it to this fragment and backs it with a
 * new ExploreRepository. binding and timer are shared by the lifecycle callbacks and the timer's
 * own callbacks, so onViewCreated must run startResendTimer before onDestroyView can cancel the
 * timer.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.evlavia.internetaccess.databinding.FragmentOtpBinding;
import com.evlavia.internetaccess.ui.LoginSocialResponseObserver;
import com.google.android.material.card.MaterialCardView;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;


import in.aabhasjindal.otptextview.OtpTextView;




import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;

public final class OtpFragment extends Fragment {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; every reader null-checks
     * it, and the check throws NullPointerException outside that window.
     */
    public FragmentOtpBinding binding;
    /**
     * Turns the arguments bundle into OtpFragmentArgs on getValue; ArgumentsProducer throws
     * IllegalStateException when no bundle was supplied.
     */
    public final NavArgsLazy argsViewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(OtpFragmentArgs.class), new ArgumentsProducer(this));
    /**
     * Created on the first getExploreViewModel call, which here happens in onViewCreated while the
     * fragment is attached, as FactoryProducer's requireContext needs.
     */
    public final ViewModelLazy exploreViewModel;
    /**
     * This is set only by startResendTimer. onDestroyView() needs it to be set and throws otherwise.
     */
    public CountDownTimer timer;


    public OtpFragment() {
        FactoryProducer factoryProducer = new FactoryProducer();
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // kotlin.Lazy makes StoreProducer and ExtrasProducer share one owner, resolved the first
        // time either runs.
        kotlin.Lazy storeOwner = LazyKt.lazy(new StoreOwnerProducer(ownerProducer));
        exploreViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
                new StoreProducer(storeOwner), new ExtrasProducer(storeOwner), factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false so the fragment manager, not this method, adds the view to
        // container.
        View view = inflater.inflate(com.evlavia.internetaccess.R.layout.fragment_otp, container, false);
        // missingId is set before each lookup, so the exception below names the first view for
        // which ViewBindings.findChildViewById returned null.
        int missingId = com.evlavia.internetaccess.R.id.btnResend;
        TextView btnResend = (TextView) ViewBindings.findChildViewById(view, com.evlavia.internetaccess.R.id.btnResend);
        if (btnResend != null) {
            missingId = com.evlavia.internetaccess.R.id.btnSubmit;
            MaterialCardView btnSubmit = (MaterialCardView) ViewBindings.findChildViewById(view, com.evlavia.internetaccess.R.id.btnSubmit);
            if (btnSubmit != null) {
                missingId = com.evlavia.internetaccess.R.id.email;
                TextView email = (TextView) ViewBindings.findChildViewById(view, com.evlavia.internetaccess.R.id.email);
                if (email != null) {
                    missingId = com.evlavia.internetaccess.R.id.otp_view;
                    OtpTextView otpView = (OtpTextView) ViewBindings.findChildViewById(view, com.evlavia.internetaccess.R.id.otp_view);
                    if (otpView != null) {
                        missingId = com.evlavia.internetaccess.R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                com.evlavia.internetaccess.R.id.progressBar);
                        if (progressBar != null) {
                            missingId = com.evlavia.internetaccess.R.id.resendTime;
                            TextView resendTime = (TextView) ViewBindings.findChildViewById(view, com.evlavia.internetaccess.R.id.resendTime);
                            if (resendTime != null) {
                                // The cast requires the layout's top element to be a
                                // RelativeLayout, or ClassCastException is thrown.
                                RelativeLayout root = (RelativeLayout) view;
                                binding = new FragmentOtpBinding(root, btnResend, btnSubmit, email, otpView, progressBar, resendTime);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the six lookups returned null; missingId then holds that view's
        // ID, and getResourceName turns it into a readable name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cancel must come before binding is cleared, because a running timer's onTick and
        // onFinish dereference binding and would fail once it is null.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timer");
            throw null;
        }
        countDownTimer.cancel();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // startResendTimer runs first because it reads binding, which onCreateView has already
        // set, and it assigns the timer field that onDestroyView depends on.
        startResendTimer();
        // Four responses are observed: register-verify, reset-verify, resend and reset-request.
        // Each is bound to the owner returned by getViewLifecycleOwner().
        LiveData registerVerifyResponse = getExploreViewModel().getRegisterVerifyResponse();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        RegisterVerifyHandler registerVerifyHandler = new RegisterVerifyHandler(this);
        // LiveData hands its latest value, if one was set, to an observer that becomes active, so
        // a response left over from an earlier view can reach these handlers when the view is
        // re-created.
        registerVerifyResponse.observe(viewLifecycleOwner, new LoginSocialResponseObserver(0, registerVerifyHandler));
        LiveData resetVerifyResponse = getExploreViewModel().getResetVerifyResponse();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        ResetVerifyHandler resetVerifyHandler = new ResetVerifyHandler(this);
        resetVerifyResponse.observe(viewLifecycleOwner2, new LoginSocialResponseObserver(0, resetVerifyHandler));
        LiveData resendResponse = getExploreViewModel().getResendResponse();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        ResendHandler resendHandler = new ResendHandler(this);
        resendResponse.observe(viewLifecycleOwner3, new LoginSocialResponseObserver(0, resendHandler));
        LiveData resetRequestResponse = getExploreViewModel().getResetRequestResponse();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        // The reset-request response reuses the ResendHandler type with a fresh instance, and its
        // observer is built with 1 where the other three use 0.
        ResendHandler resetRequestHandler = new ResendHandler(this);
        resetRequestResponse.observe(viewLifecycleOwner4, new LoginSocialResponseObserver(1, resetRequestHandler));
        FragmentOtpBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        (binding.email).setText(getString(com.evlavia.internetaccess.R.string.sent_otp) + " " + getArgsViewModel().email);
        FragmentOtpBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        (binding2.otpView).setOtpListener(new OtpInputListener(this));
        FragmentOtpBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        (binding3.btnSubmit).setOnClickListener(new SubmitClickListener(this));
        FragmentOtpBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        (binding4.btnResend).setOnClickListener(new ResendClickListener(this));
    }

    /**
     * Goes through NavArgsLazy each time, so it throws IllegalStateException via ArgumentsProducer
     * if the fragment has no arguments bundle.
     */
    public final OtpFragmentArgs getArgsViewModel() {
        return (OtpFragmentArgs) argsViewModel.getValue();
    }

    /**
     * A first call made before attachment would fail inside FactoryProducer's requireContext while
     * the view model is being created.
     */
    public final ExploreViewModel getExploreViewModel() {
        return (ExploreViewModel) exploreViewModel.getValue();
    }

    /**
     * The same email from the args goes to either call: isRegister true sends the code to
     * registerVerify, false to resetVerify, and their responses are observed separately in
     * onViewCreated.
     */
    public final void verifyOtp(String str) {
        if (getArgsViewModel().isRegister) {
            getExploreViewModel().registerVerify(getArgsViewModel().email, str);
        } else {
            getExploreViewModel().resetVerify(getArgsViewModel().email, str);
        }
    }

    /**
     * Each call shows the countdown text in place of the resend control and replaces timer with a
     * new 60-second CountDownTimer; binding must be non-null, so it can only run while the view
     * exists.
     */
    public final void startResendTimer() {
        FragmentOtpBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView textView = binding.btnResend;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnResend");
        textView.setVisibility(View.GONE);
        FragmentOtpBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        TextView textView2 = binding2.resendTime;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.resendTime");
        textView2.setVisibility(View.VISIBLE);
        // 60000 ms in total with a 1000 ms interval gives about one onTick per second, with the
        // shown value counting down from about 60 before onFinish fires.
        CountDownTimer start = new CountDownTimer(60000L, 1000L) {
            @Override
            public final void onFinish() {
                // When the countdown ends, the visibilities set at the start are swapped back: the
                // resend control is shown and the countdown text is hidden.
                OtpFragment fragment = OtpFragment.this;
                FragmentOtpBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView resendButton = binding.btnResend;
                Intrinsics.checkNotNullExpressionValue(resendButton, "binding.btnResend");
                resendButton.setVisibility(View.VISIBLE);
                FragmentOtpBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                TextView resendTimeText = binding2.resendTime;
                Intrinsics.checkNotNullExpressionValue(resendTimeText, "binding.resendTime");
                resendTimeText.setVisibility(View.GONE);
            }

            @Override
            public final void onTick(long j) {
                // Integer division truncates, so 45,800 ms left shows as 45 and anything under
                // 1000 ms shows as 0.
                String valueOf = String.valueOf(j / 1000);
                OtpFragment fragment = OtpFragment.this;
                FragmentOtpBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView resendTimeText = binding.resendTime;
                resendTimeText.setText(fragment.getString(com.evlavia.internetaccess.R.string.resend_otp) + " " + valueOf);
            }
        }.start();
        Intrinsics.checkNotNullExpressionValue(start, "private fun setTimer() {\u2026}\n        }.start()\n    }");
        // start returns the running timer, and keeping it here is what lets onDestroyView cancel
        // it.
        this.timer = start;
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
            Fragment fragment = this.fragment;
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            return bundle;
        }
    }

    /**
     * Supplies this fragment as the owner, so the ExploreViewModel lives in the fragment's own
     * ViewModelStore and is cleared with it.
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
     * Reads the store from the lazily resolved owner each time createViewModelLazy asks for it.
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
            // The instanceof test guards the cast; a Fragment owner passes it, so its default
            // extras are normally used.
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
     * Inner so it can call requireContext on the enclosing OtpFragment; every invocation builds a
     * fresh ExploreRepository for the new factory.
     */
    public final class FactoryProducer extends Lambda implements Function0 {
        public FactoryProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ViewModelFactory(new ExploreRepository(OtpFragment.this.requireContext()));
        }
    }
}
