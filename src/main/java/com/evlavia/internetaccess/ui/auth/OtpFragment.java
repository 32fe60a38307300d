package com.evlavia.internetaccess.ui.auth;

import a4.s_2;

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
import androidx.fragment.app.b1_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.zu1;
import com.google.android.material.card.MaterialCardView;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;

import fb.d_2;

import in.aabhasjindal.otptextview.OtpTextView;

import oa.TaggedObserver;

import pa.OtpFragmentArgs;
import pa.OtpInputListener;
import pa.RegisterVerifyHandler;
import pa.ResendClickListener;
import pa.ResendHandler;
import pa.ResendObserver;
import pa.ResetRequestHandler;
import pa.ResetVerifyHandler;
import pa.ResetVerifyObserver;
import pa.SubmitClickListener;

import r9.HandlerObserver;

import sb.j_2;
import sb.r;

/**
 * One OTP screen serves both registration and password reset; isRegister in the args selects which
 * verify call is made. A 60-second countdown runs before resend is offered.
 */
public final class OtpFragment extends Fragment {

    public zu1 binding;
    public final l1.f_2 argsViewModel = new l1.f_2<>(r.a(OtpFragmentArgs.class), new ArgumentsProducer(this));
    public final ViewModelLazy exploreViewModel;
    /**
     * This is set only by startResendTimer. I() needs it to be set and throws otherwise.
     */
    public CountDownTimer timer;


    public OtpFragment() {
        FactoryProducer factoryProducer = new FactoryProducer();
        OwnerProducer ownerProducer = new OwnerProducer(this);
        d_2 storeOwner = u0_2.j(new StoreOwnerProducer(ownerProducer));
        exploreViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, r.a(ExploreViewModel.class),
                new StoreProducer(storeOwner), new ExtrasProducer(storeOwner), factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sb.i_2.f("inflater", inflater);
        View view = inflater.inflate(com.evlavia.internetaccess.R.layout.fragment_otp, container, false);
        // missingId is set before each lookup, so the exception below names the first view for
        // which s_2.g returned null.
        int missingId = com.evlavia.internetaccess.R.id.btnResend;
        TextView btnResend = (TextView) s_2.g(view, com.evlavia.internetaccess.R.id.btnResend);
        if (btnResend != null) {
            missingId = com.evlavia.internetaccess.R.id.btnSubmit;
            MaterialCardView btnSubmit = (MaterialCardView) s_2.g(view, com.evlavia.internetaccess.R.id.btnSubmit);
            if (btnSubmit != null) {
                missingId = com.evlavia.internetaccess.R.id.email;
                TextView email = (TextView) s_2.g(view, com.evlavia.internetaccess.R.id.email);
                if (email != null) {
                    missingId = com.evlavia.internetaccess.R.id.otp_view;
                    OtpTextView otpView = (OtpTextView) s_2.g(view, com.evlavia.internetaccess.R.id.otp_view);
                    if (otpView != null) {
                        missingId = com.evlavia.internetaccess.R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) s_2.g(view,
                                com.evlavia.internetaccess.R.id.progressBar);
                        if (progressBar != null) {
                            missingId = com.evlavia.internetaccess.R.id.resendTime;
                            TextView resendTime = (TextView) s_2.g(view, com.evlavia.internetaccess.R.id.resendTime);
                            if (resendTime != null) {
                                // The layout root must be a RelativeLayout; any other root type
                                // fails here with ClassCastException.
                                RelativeLayout root = (RelativeLayout) view;
                                binding = new zu1(root, btnResend, btnSubmit, email, otpView, progressBar, resendTime);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void I() {
        Z = true;
        // The timer is cancelled before binding is nulled because onTick and onFinish read
        // binding, and a tick after this point would find it cleared.
        CountDownTimer countDownTimer = this.timer;
        // timer is non-null only after startResendTimer has run; if I() runs first, this throws
        // instead of cancelling.
        if (countDownTimer == null) {
            sb.i_2.l("timer");
            throw null;
        }
        countDownTimer.cancel();
        this.binding = null;
    }

    @Override
    public final void S(View view) {
        sb.i_2.f("view", view);
        // The countdown reads binding, so this call must stay after onCreateView has assigned it.
        startResendTimer();
        // Four responses are observed: register-verify, reset-verify, resend and reset-request.
        // Each is bound to the owner returned by w().
        LiveData registerVerifyResponse = getExploreViewModel().getRegisterVerifyResponse();
        b1_2 viewLifecycleOwner = w();
        RegisterVerifyHandler registerVerifyHandler = new RegisterVerifyHandler(this);
        registerVerifyResponse.observe(viewLifecycleOwner, new HandlerObserver(registerVerifyHandler));
        LiveData resetVerifyResponse = getExploreViewModel().getResetVerifyResponse();
        b1_2 viewLifecycleOwner2 = w();
        ResetVerifyHandler resetVerifyHandler = new ResetVerifyHandler(this);
        resetVerifyResponse.observe(viewLifecycleOwner2, new ResetVerifyObserver(resetVerifyHandler));
        LiveData resendResponse = getExploreViewModel().getResendResponse();
        b1_2 viewLifecycleOwner3 = w();
        ResendHandler resendHandler = new ResendHandler(this);
        resendResponse.observe(viewLifecycleOwner3, new ResendObserver(resendHandler));
        LiveData resetRequestResponse = getExploreViewModel().getResetRequestResponse();
        b1_2 viewLifecycleOwner4 = w();
        ResetRequestHandler resetRequestHandler = new ResetRequestHandler(this);
        resetRequestResponse.observe(viewLifecycleOwner4, new TaggedObserver(1, resetRequestHandler));
        zu1 binding = this.binding;
        sb.i_2.c(binding);
        ((TextView) binding.d).setText(v(com.evlavia.internetaccess.R.string.sent_otp) + " " + getArgsViewModel().email);
        zu1 binding2 = this.binding;
        sb.i_2.c(binding2);
        ((OtpTextView) binding2.e).setOtpListener(new OtpInputListener(this));
        zu1 binding3 = this.binding;
        sb.i_2.c(binding3);
        ((MaterialCardView) binding3.c).setOnClickListener(new SubmitClickListener(this));
        zu1 binding4 = this.binding;
        sb.i_2.c(binding4);
        ((TextView) binding4.b).setOnClickListener(new ResendClickListener(this));
    }

    public final OtpFragmentArgs getArgsViewModel() {
        return (OtpFragmentArgs) argsViewModel.getValue();
    }

    public final ExploreViewModel getExploreViewModel() {
        return (ExploreViewModel) exploreViewModel.getValue();
    }

    /**
     * str is the entered code. The same email from the args goes to whichever call isRegister
     * selects.
     */
    public final void verifyOtp(String str) {
        if (getArgsViewModel().isRegister) {
            getExploreViewModel().registerVerify(getArgsViewModel().email, str);
        } else {
            getExploreViewModel().resetVerify(getArgsViewModel().email, str);
        }
    }

    public final void startResendTimer() {
        zu1 binding = this.binding;
        sb.i_2.c(binding);
        TextView textView = (TextView) binding.b;
        sb.i_2.e("binding.btnResend", textView);
        // 8 is View.GONE and 0 is View.VISIBLE. The resend button stays hidden while the countdown
        // text is shown, and onFinish swaps them back.
        textView.setVisibility(8);
        zu1 binding2 = this.binding;
        sb.i_2.c(binding2);
        TextView textView2 = (TextView) binding2.g;
        sb.i_2.e("binding.resendTime", textView2);
        textView2.setVisibility(0);
        // A 60000 ms total with a 1000 ms interval gives about sixty ticks before onFinish runs.
        CountDownTimer start = new CountDownTimer(60000L, 1000L) {
            @Override
            public final void onFinish() {
                OtpFragment fragment = OtpFragment.this;
                zu1 binding = fragment.binding;
                sb.i_2.c(binding);
                TextView resendButton = (TextView) binding.b;
                sb.i_2.e("binding.btnResend", resendButton);
                resendButton.setVisibility(0);
                zu1 binding2 = fragment.binding;
                sb.i_2.c(binding2);
                TextView resendTimeText = (TextView) binding2.g;
                sb.i_2.e("binding.resendTime", resendTimeText);
                resendTimeText.setVisibility(8);
            }

            @Override
            public final void onTick(long j) {
                // Integer division truncates, so 59400 ms left shows as 59.
                String valueOf = String.valueOf(j / 1000);
                OtpFragment fragment = OtpFragment.this;
                zu1 binding = fragment.binding;
                sb.i_2.c(binding);
                TextView resendTimeText = (TextView) binding.g;
                resendTimeText.setText(fragment.v(com.evlavia.internetaccess.R.string.resend_otp) + " " + valueOf);
            }
        }.start();
        sb.i_2.e("private fun setTimer() {\u2026}\n        }.start()\n    }", start);
        // The reference is kept so I() can cancel the timer. Assigning a new timer replaces the
        // reference without cancelling the earlier one.
        this.timer = start;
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
            if (bundle == null) {
                throw new IllegalStateException(q_2.c("Fragment ", fragment, " has null arguments"));
            }
            return bundle;
        }
    }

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
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? h1.a_2.a_3.b : extras;
        }
    }

    public final class FactoryProducer extends j_2 implements rb.a_2 {
        public FactoryProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ViewModelFactory(new ExploreRepository(OtpFragment.this.X()));
        }
    }
}
