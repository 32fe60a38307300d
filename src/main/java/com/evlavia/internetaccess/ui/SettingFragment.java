/*
 * Builds and runs a settings screen: onCreateView inflates the layout and collects its views into
 * a FragmentSettingBinding, onViewCreated fills and wires them, and onDestroyView drops the
 * binding. The binding field is the state these three lifecycle methods share, so view access is
 * valid only between onCreateView and onDestroyView. An ExploreViewModel kept in the host
 * activity's store is asked for general settings, legal information and social accounts, and its
 * responses are observed against the view lifecycle. Switch states are read from
 * PreferenceHolder.preferences, and the three premium-only switches are forced off and stored as
 * false whenever SessionHolder.isPremium() is false.
 */
package com.evlavia.internetaccess.ui;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;
import com.skydoves.androidveil.VeilLayout;

import com.evlavia.internetaccess.databinding.LayoutToolbarBinding;
import com.evlavia.internetaccess.databinding.FragmentSettingBinding;


import com.evlavia.internetaccess.utils.PreferenceHolder;
import com.evlavia.internetaccess.utils.SessionHolder;


/**
 * A public Fragment subclass with a no-argument constructor, which the framework needs in order to
 * recreate the fragment after a configuration or process change.
 */
public final class SettingFragment extends Fragment {
    /**
     * Set to 0 in the static initializer below and, being final, never changed afterwards.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Non-null only from the end of onCreateView until onDestroyView; every use in onViewCreated
     * re-reads the field and passes it through Intrinsics.checkNotNull, which throws if the view
     * has already been destroyed.
     */
    public FragmentSettingBinding binding;
    /**
     * Resolves the ExploreViewModel on the first getValue() rather than at construction, because
     * the store, extras and factory producers all need the fragment to be attached to its
     * activity.
     */
    public final Lazy viewModelLazy;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only prepares the lazy view model; no repository or view model is built here, so the
     * constructor needs no context.
     */
    public SettingFragment() {
        super();
        // Supplies the factory that builds the view model from the fragment's context
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Consulted only when the activity's store holds no ExploreViewModel yet, since a
                // ViewModelProvider uses its factory just to create a missing instance;
                // requireContext() throws if this runs while the fragment is detached.
                return new ViewModelFactory(new ExploreRepository(SettingFragment.this.requireContext()));
            }
        }
        final FactoryProducer factoryProducer = new FactoryProducer();
        // Producer order is store, creation extras, factory. Because the store and extras both
        // come from the activity, any fragment of the same activity that asks that store for
        // ExploreViewModel gets this same instance, and the instance outlives this fragment's
        // view.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this), factoryProducer);
    }

    /**
     * Forces the lazy on its first call, so it must not be called before the fragment is attached;
     * the producers call requireActivity() and requireContext().
     */
    public final ExploreViewModel getExploreViewModel() {
        return (ExploreViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager, not the inflater, adds the returned
        // view to the container.
        final View inflate = layoutInflater.inflate(com.evlavia.internetaccess.R.layout.fragment_setting, viewGroup, false);
        // n always holds the ID of the view about to be looked up, so when a lookup returns null
        // the exception after the nested checks names exactly that view; for example, if btnFaq is
        // absent, n is R.id.btnFaq when control reaches the throw. The nesting means the first
        // missing view stops every later lookup.
        int n = com.evlavia.internetaccess.R.id.arrowAboutApp;
        final ImageView arrowAboutApp = (ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.arrowAboutApp);
        if (arrowAboutApp != null) {
            n = com.evlavia.internetaccess.R.id.arrowSettings;
            final ImageView arrowSettings = (ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.arrowSettings);
            if (arrowSettings != null) {
                n = com.evlavia.internetaccess.R.id.btnAboutApp;
                final MaterialCardView btnAboutApp = (MaterialCardView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.btnAboutApp);
                if (btnAboutApp != null) {
                    n = com.evlavia.internetaccess.R.id.btnAppDesc;
                    // btnAppDesc only has to exist; it is not passed into the binding.
                    if ((MaterialCardView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.btnAppDesc) != null) {
                        n = com.evlavia.internetaccess.R.id.btnChangeLanguage;
                        final MaterialCardView btnChangeLanguage = (MaterialCardView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.btnChangeLanguage);
                        if (btnChangeLanguage != null) {
                            n = com.evlavia.internetaccess.R.id.btnContactUs;
                            final MaterialCardView btnContactUs = (MaterialCardView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.btnContactUs);
                            if (btnContactUs != null) {
                                n = com.evlavia.internetaccess.R.id.btnFaq;
                                final MaterialCardView btnFaq = (MaterialCardView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.btnFaq);
                                if (btnFaq != null) {
                                    n = com.evlavia.internetaccess.R.id.btnRefer;
                                    final MaterialCardView btnRefer = (MaterialCardView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.btnRefer);
                                    if (btnRefer != null) {
                                        n = com.evlavia.internetaccess.R.id.btnRemoveAds;
                                        final MaterialCardView materialCardView6 = (MaterialCardView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.btnRemoveAds);
                                        if (materialCardView6 != null) {
                                            n = com.evlavia.internetaccess.R.id.btnSetting;
                                            final MaterialCardView btnSetting = (MaterialCardView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.btnSetting);
                                            if (btnSetting != null) {
                                                n = com.evlavia.internetaccess.R.id.imageStart;
                                                // The eight star images from imageStart to
                                                // imageStarxxx are checked in this order for
                                                // presence only and are not kept in the binding.
                                                if ((ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.imageStart) != null) {
                                                    n = com.evlavia.internetaccess.R.id.imageStartt;
                                                    if ((ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.imageStartt) != null) {
                                                        n = com.evlavia.internetaccess.R.id.imageStarttt;
                                                        if ((ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.imageStarttt) != null) {
                                                            n = com.evlavia.internetaccess.R.id.imageStartttt;
                                                            if ((ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.imageStartttt) != null) {
                                                                n = com.evlavia.internetaccess.R.id.imageStarvx;
                                                                if ((ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.imageStarvx) != null) {
                                                                    n = com.evlavia.internetaccess.R.id.imageStarx;
                                                                    if ((ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.imageStarx) != null) {
                                                                        n = com.evlavia.internetaccess.R.id.imageStarxx;
                                                                        if ((ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.imageStarxx) != null) {
                                                                            n = com.evlavia.internetaccess.R.id.imageStarxxx;
                                                                            if ((ImageView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.imageStarxxx) != null) {
                                                                                n = com.evlavia.internetaccess.R.id.layoutAboutApp;
                                                                                final LinearLayout layoutAboutApp = (LinearLayout)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.layoutAboutApp);
                                                                                if (layoutAboutApp != null) {
                                                                                    n = com.evlavia.internetaccess.R.id.layoutLoading;
                                                                                    final VeilLayout veilLayout = (VeilLayout)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.layoutLoading);
                                                                                    if (veilLayout != null) {
                                                                                        n = com.evlavia.internetaccess.R.id.layoutSettings;
                                                                                        final LinearLayout layoutSettings = (LinearLayout)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.layoutSettings);
                                                                                        if (layoutSettings != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.layoutToolbar;
                                                                                            // The toolbar is an included layout, so it is found
                                                                                            // as a plain View and wrapped with
                                                                                            // LayoutToolbarBinding.bind, which is what later
                                                                                            // code reaches as binding.toolbar.
                                                                                            final View toolbarView = ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.layoutToolbar);
                                                                                            if (toolbarView != null) {
                                                                                            final LayoutToolbarBinding bind = LayoutToolbarBinding.bind(toolbarView);
                                                                                            n = com.evlavia.internetaccess.R.id.recyclerLegalInformation;
                                                                                            final RecyclerView recyclerLegalInformation = (RecyclerView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.recyclerLegalInformation);
                                                                                            if (recyclerLegalInformation != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.recyclerSocial;
                                                                                            final RecyclerView recyclerSocial = (RecyclerView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.recyclerSocial);
                                                                                            if (recyclerSocial != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.switchAutoConnect;
                                                                                            final SwitchMaterial switchAutoConnect = (SwitchMaterial)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.switchAutoConnect);
                                                                                            if (switchAutoConnect != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.switchKillSwitch;
                                                                                            final SwitchMaterial switchKillSwitch = (SwitchMaterial)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.switchKillSwitch);
                                                                                            if (switchKillSwitch != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.switchNotification;
                                                                                            final SwitchMaterial switchNotification = (SwitchMaterial)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.switchNotification);
                                                                                            if (switchNotification != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.switchOptimizeNetwork;
                                                                                            final SwitchMaterial switchOptimizeNetwork = (SwitchMaterial)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.switchOptimizeNetwork);
                                                                                            if (switchOptimizeNetwork != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.textCopyright;
                                                                                            final TextView textCopyright = (TextView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.textCopyright);
                                                                                            if (textCopyright != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.textDevelopedBy;
                                                                                            final TextView textDevelopedBy = (TextView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.textDevelopedBy);
                                                                                            if (textDevelopedBy != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.textEmail;
                                                                                            final TextView textEmail = (TextView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.textEmail);
                                                                                            if (textEmail != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.textPhone;
                                                                                            final TextView textPhone = (TextView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.textPhone);
                                                                                            if (textPhone != null) {
                                                                                            n = com.evlavia.internetaccess.R.id.textSelectedLanguage;
                                                                                            final TextView textView5 = (TextView)ViewBindings.findChildViewById(inflate, com.evlavia.internetaccess.R.id.textSelectedLanguage);
                                                                                            if (textView5 != null) {
                                                                                            final LinearLayout root;
                                                                                            // Reached only when every lookup above succeeded.
                                                                                            // The root cast assumes the layout's top-level view
                                                                                            // is a LinearLayout and throws ClassCastException
                                                                                            // otherwise; the arguments are positional, so their
                                                                                            // order must match the FragmentSettingBinding
                                                                                            // constructor.
                                                                                            this.binding = new FragmentSettingBinding(root = (LinearLayout)inflate, arrowAboutApp, arrowSettings, btnAboutApp, btnChangeLanguage, btnContactUs, btnFaq, btnRefer, materialCardView6, btnSetting, layoutAboutApp, veilLayout, layoutSettings, bind, recyclerLegalInformation, recyclerSocial, switchAutoConnect, switchKillSwitch, switchNotification, switchOptimizeNetwork, textCopyright, textDevelopedBy, textEmail, textPhone, textView5);
                                                                                            // The returned root is the inflated view itself, so
                                                                                            // the binding's root and the fragment's view are the
                                                                                            // same object.
                                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                            return root;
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
        // Reached when any lookup returned null; getResourceName turns n into a name of the form
        // package:id/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @Override
    public final void onDestroyView() {
        // Clears the binding after the superclass call, so the old views can be released while the
        // fragment instance itself lives on, for example on the back stack; any later access
        // through binding fails its null check.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs right after onCreateView returns, so binding is set here; each block below re-reads
        // the field instead of keeping one local.
        final FragmentSettingBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.toolbar.toolbarTitle.setText(getString(com.evlavia.internetaccess.R.string.setting));
        final FragmentSettingBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.toolbar.toolbarButton.setOnClickListener(new LoginSignUpClickListener(this, 2));
        final FragmentSettingBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // PreferenceHolder.preferences is a static field that must already be set before this view
        // is created; the null check throws otherwise, and the same holds for each later read
        // below.
        final SharedPreferences preferences = PreferenceHolder.preferences;
        Intrinsics.checkNotNull(preferences);
        // Notifications default to on when the key has never been written. The switch state is set
        // before its listener is attached on the next step, so this initial setChecked does not
        // reach NotificationSwitchListener.
        final boolean notification = preferences.getBoolean("notification", true);
        binding3.switchNotification.setChecked(notification);
        final FragmentSettingBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.switchNotification.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        // The three requests are issued before their observers are registered below. Their results
        // reach the screen only through those observers, which are tied to getViewLifecycleOwner().
        this.getExploreViewModel().generalSettings();
        this.getExploreViewModel().legalInformation();
        this.getExploreViewModel().socialAccounts();

        // Each response goes to its own observer through LoginSocialResponseObserver.
        this.getExploreViewModel().getGeneralSettingsResponse().observe(getViewLifecycleOwner(),new LoginSocialResponseObserver(1, new GeneralSettingsObserver(this)));

        // Registering against getViewLifecycleOwner() rather than the fragment ties each observer
        // to the current view, so every view created for this fragment registers its own observers
        // with its own owner.
        this.getExploreViewModel().getLegalInformationResponse().observe(getViewLifecycleOwner(), new LoginSocialResponseObserver(0, new LegalInformationObserver(this)));

        this.getExploreViewModel().getSocialAccountsResponse().observe(getViewLifecycleOwner(),new LoginSocialResponseObserver(0, new SocialAccountsObserver(this)));

        final FragmentSettingBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // btnSetting, btnAboutApp, btnFaq, btnContactUs and btnRefer are wired in turn; each
        // listener instance receives this fragment, and the integer some of them take is passed as
        // given.
        binding5.btnSetting.setOnClickListener(new SettingClickListener(1, this));

        final FragmentSettingBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.btnAboutApp.setOnClickListener(new ClickListener(2, this));

        final FragmentSettingBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.btnFaq.setOnClickListener(new FaqClickListener(this));

        final FragmentSettingBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        binding8.btnContactUs.setOnClickListener(new ContactUsClickListener(2, this));

        final FragmentSettingBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        binding9.btnRefer.setOnClickListener(new ReferClickListener(1, this));

        final FragmentSettingBinding binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        // Kept as a plain View because only its visibility is changed here; the expression check
        // fails with the quoted name if the field were null.
        final View btnRemoveAds = binding10.btnRemoveAds;
        Intrinsics.checkNotNullExpressionValue(btnRemoveAds, "binding.btnRemoveAds");
        SessionHolder.Companion.getClass();
        // The remove-ads button is only shown to non-premium users
        btnRemoveAds.setVisibility(!SessionHolder.isPremium() ? 0 : 8);
        final FragmentSettingBinding binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        binding11.btnRemoveAds.setOnClickListener(new RemoveAdsClickListener(0, this));

        // Non-premium users get the kill switch turned off and the stored value overwritten with
        // false, so a value saved earlier does not stay in the preferences; apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        if (!SessionHolder.isPremium()) {
            final FragmentSettingBinding binding12 = this.binding;
            Intrinsics.checkNotNull(binding12);
            binding12.switchKillSwitch.setChecked(false);
            final SharedPreferences preferences2 = PreferenceHolder.preferences;
            Intrinsics.checkNotNull(preferences2);
            final SharedPreferences.Editor editor = preferences2.edit();
            editor.putBoolean("kill_switch", false);
            editor.apply();
        }
        else {
            final FragmentSettingBinding binding12 = this.binding;
            Intrinsics.checkNotNull(binding12);
            final SharedPreferences preferences2 = PreferenceHolder.preferences;
            Intrinsics.checkNotNull(preferences2);
            // Premium users see the stored value, which defaults to off when the key is absent.
            final boolean killSwitch = preferences2.getBoolean("kill_switch", false);
            binding12.switchKillSwitch.setChecked(killSwitch);
        }
        final FragmentSettingBinding binding13 = this.binding;
        Intrinsics.checkNotNull(binding13);
        // Attached after the state is set in either branch, so the programmatic setChecked above
        // never reaches KillSwitchListener; attaching it earlier would make it fire on view
        // creation whenever the stored state differs from the switch's current state.
        binding13.switchKillSwitch.setOnCheckedChangeListener(new KillSwitchListener(this));

        // Same gating as the kill switch under the key optimize_network, decided by a separate
        // isPremium() call.
        if (!SessionHolder.isPremium()) {
            final FragmentSettingBinding binding14 = this.binding;
            Intrinsics.checkNotNull(binding14);
            binding14.switchOptimizeNetwork.setChecked(false);
            final SharedPreferences preferences3 = PreferenceHolder.preferences;
            Intrinsics.checkNotNull(preferences3);
            final SharedPreferences.Editor editor = preferences3.edit();
            editor.putBoolean("optimize_network", false);
            editor.apply();
        }
        else {
            final FragmentSettingBinding binding14 = this.binding;
            Intrinsics.checkNotNull(binding14);
            final SharedPreferences preferences3 = PreferenceHolder.preferences;
            Intrinsics.checkNotNull(preferences3);
            final boolean optimizeNetwork = preferences3.getBoolean("optimize_network", false);
            binding14.switchOptimizeNetwork.setChecked(optimizeNetwork);
        }
        final FragmentSettingBinding binding15 = this.binding;
        Intrinsics.checkNotNull(binding15);
        // Attached after the state is set, for the same reason as the kill switch listener.
        binding15.switchOptimizeNetwork.setOnCheckedChangeListener(new OptimizeNetworkListener(this));

        // Auto-connect follows the same pattern under the key auto_connect; all three premium
        // toggles default to off.
        if (!SessionHolder.isPremium()) {
            final FragmentSettingBinding binding16 = this.binding;
            Intrinsics.checkNotNull(binding16);
            binding16.switchAutoConnect.setChecked(false);
            final SharedPreferences preferences4 = PreferenceHolder.preferences;
            Intrinsics.checkNotNull(preferences4);
            final SharedPreferences.Editor editor = preferences4.edit();
            editor.putBoolean("auto_connect", false);
            editor.apply();
        }
        else {
            final FragmentSettingBinding binding16 = this.binding;
            Intrinsics.checkNotNull(binding16);
            final SharedPreferences preferences4 = PreferenceHolder.preferences;
            Intrinsics.checkNotNull(preferences4);
            final boolean autoConnect = preferences4.getBoolean("auto_connect", false);
            binding16.switchAutoConnect.setChecked(autoConnect);
        }
        final FragmentSettingBinding binding17 = this.binding;
        Intrinsics.checkNotNull(binding17);
        // Attached last among the switches, again after the state is set, so the initial
        // setChecked does not trigger AutoConnectListener.
        binding17.switchAutoConnect.setOnCheckedChangeListener(new AutoConnectListener(this));

        // Intrinsics.areEqual compares null-safely, so a null language code falls through every
        // branch to the English label. getLanguage() is called again for each test; for example, a
        // code of fr fails the first five comparisons and matches the sixth.
        if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "ar")) {
            final FragmentSettingBinding binding18 = this.binding;
            Intrinsics.checkNotNull(binding18);
            // Each recognised code sets a fixed literal label rather than a string resource, so
            // the label does not change with the app's resource locale.
            binding18.textSelectedLanguage.setText("\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
        }
        else if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "bn")) {
            final FragmentSettingBinding binding19 = this.binding;
            Intrinsics.checkNotNull(binding19);
            binding19.textSelectedLanguage.setText("\u09ac\u09be\u0982\u09b2\u09be");
        }
        else if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "zh")) {
            final FragmentSettingBinding binding20 = this.binding;
            Intrinsics.checkNotNull(binding20);
            binding20.textSelectedLanguage.setText("\u4e2d\u56fd\u4eba");
        }
        else if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "de")) {
            final FragmentSettingBinding binding21 = this.binding;
            Intrinsics.checkNotNull(binding21);
            binding21.textSelectedLanguage.setText("Deutsch");
        }
        else if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "es")) {
            final FragmentSettingBinding binding22 = this.binding;
            Intrinsics.checkNotNull(binding22);
            binding22.textSelectedLanguage.setText("Espa\u00f1ol");
        }
        else if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "fr")) {
            final FragmentSettingBinding binding23 = this.binding;
            Intrinsics.checkNotNull(binding23);
            binding23.textSelectedLanguage.setText("Fran\u00e7ais");
        }
        else if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "hi")) {
            final FragmentSettingBinding binding24 = this.binding;
            Intrinsics.checkNotNull(binding24);
            binding24.textSelectedLanguage.setText("\u0939\u093f\u0902\u0926\u0940");
        }
        else if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "ja")) {
            final FragmentSettingBinding binding25 = this.binding;
            Intrinsics.checkNotNull(binding25);
            binding25.textSelectedLanguage.setText("\u65e5\u672c\u8a9e");
        }
        else if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "pt")) {
            final FragmentSettingBinding binding26 = this.binding;
            Intrinsics.checkNotNull(binding26);
            binding26.textSelectedLanguage.setText("Portugu\u00eas");
        }
        else if (Intrinsics.areEqual(PreferenceHolder.getLanguage(), "ru")) {
            final FragmentSettingBinding binding27 = this.binding;
            Intrinsics.checkNotNull(binding27);
            binding27.textSelectedLanguage.setText("\u0420\u0443\u0441\u0441\u043a\u0438\u0439");
        }
        else {
            final FragmentSettingBinding binding28 = this.binding;
            Intrinsics.checkNotNull(binding28);
            // Any code outside the ten listed above, or null, shows English.
            binding28.textSelectedLanguage.setText("English");
        }
        final FragmentSettingBinding binding29 = this.binding;
        Intrinsics.checkNotNull(binding29);
        // Wired last, after the label has been set for this view creation.
        binding29.btnChangeLanguage.setOnClickListener(new LanguageClickListener(this));
    }
}
