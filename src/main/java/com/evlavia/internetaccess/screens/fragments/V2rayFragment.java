/*
 * Shows a searchable list of V2Ray servers and, when one is picked, stops any running VPN, records
 * the server in the activity-scoped GlobalViewModel and finishes the host activity. Server lists
 * flow from GlobalViewModel LiveData into the fragment's V2rayFragmentViewModel, whose expandable
 * item list feeds the V2rayAdapter. Adapter callbacks drive the click, group toggle, premium and
 * ads-required paths. The ads path opens a dialog whose rewarded-ad branch connects through
 * connectToServerDirectly once the ad has been shown. The fields are set in onViewCreated and
 * nulled in onDestroyView, so they are usable only while the view exists.
 */
package com.evlavia.internetaccess.screens.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velmeza.v2ray.V2rayController;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.adapters.V2rayAdapter;
import com.evlavia.internetaccess.databinding.FragmentV2rayBinding;
import com.evlavia.internetaccess.helpers.CustomDialogue;
import com.evlavia.internetaccess.models.V2rayInstance;
import com.evlavia.internetaccess.screens.premium.Premium;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;
import com.evlavia.internetaccess.viewmodels.V2rayFragmentViewModel;

import de.blinkt.openvpn.OpenVpnApi;

import java.util.ArrayList;

public class V2rayFragment extends Fragment implements V2rayAdapter.OnServerClickListener , V2rayAdapter.OnGroupToggleListener {
    /**
     * View binding that is non-null only between onCreateView and onDestroyView.
     */
    private FragmentV2rayBinding binding;
    private V2rayFragmentViewModel viewModel;
    private V2rayAdapter adapter;
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity see
     * the same instance and state.
     */
    private GlobalViewModel globalViewModel;

    /**
     * Runs the same selection steps as onServerClick but shows no interstitial; the rewarded-ad
     * callback uses it. A null server only shows a toast and leaves VPN state untouched.
     */
    final void connectToServerDirectly(V2rayInstance server) {
        if (server == null) {
            if (isFragmentSafe()) {
                Toast.makeText(getContext(), getString(R.string.invalid_server_selection), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Any running tunnel is torn down before the new server's group, name, flag, id and config
        // are written.
        disconnectExistingVpn();

        // Set the selected server in the ViewModel
        globalViewModel.setSelectedServer(
                server.getGroup(),
                server.getName(),
                server.getFlag()
        );

        // Set additional properties
        globalViewModel.set_ID(server.getId());
        globalViewModel.setV2rayConfig(server.getConfig());
        globalViewModel.setV2rayConnection(true);

        // Finishing the activity returns control to the previous screen. This is skipped if the
        // fragment is detached or its context is not an Activity.
        if (isFragmentSafe() && getContext() instanceof android.app.Activity) {
            ((android.app.Activity) getContext()).finish();
        }
    }

    /**
     * Each stop call has its own try so that a failure stopping V2Ray still lets OpenVPN be
     * stopped and its excluded apps cleared. Exceptions are dropped silently.
     */
    private void disconnectExistingVpn() {
        try {
            // Stop any existing V2Ray connection
            if (isFragmentSafe()) {
                V2rayController.stopV2ray(getContext());
            }
        } catch (Exception e) {
        }

        try {
            // Stop any existing OpenVPN connection
            OpenVpnApi.stopVpn();
            OpenVpnApi.clearExcludedApps();
        } catch (Exception e) {
        }

        // Update ViewModel connection states
        if (globalViewModel != null) {
            globalViewModel.setVpnConnected(false);
            globalViewModel.setVpnConnecting(false);
        }
    }

    /**
     * True only while the fragment is attached, has a context, and its activity is neither
     * finishing nor destroyed. It guards toasts, startActivity and ad callbacks that can arrive
     * after the screen has gone.
     */
    final boolean isFragmentSafe() {
        return isAdded() &&
                getContext() != null &&
                getActivity() != null &&
                !getActivity().isFinishing() &&
                !getActivity().isDestroyed();
    }


    /**
     * Marks loading, then observes the shared server list. Each emission clears the loading flag.
     * A null or empty list becomes an empty list plus the no-servers message, and any other list
     * is passed on with an empty message. The view lifecycle owner removes the observer when the
     * view is destroyed.
     */
    private void loadServerData() {
        viewModel.setLoading(true);
        globalViewModel.getV2rayInstances().observe(getViewLifecycleOwner(), servers -> {
            viewModel.setLoading(false);
            if (servers == null || servers.isEmpty()) {
                viewModel.setServerList(new ArrayList<>());
                viewModel.setErrorMessage(getString(R.string.no_v2ray_servers_available));
            } else {
                viewModel.setServerList(servers);
                viewModel.setErrorMessage("");
            }
        });
    }

    private void setupObservers() {
        // The adapter must already exist, which is why onViewCreated calls setupRecyclerView
        // before this method.
        viewModel.getExpandableItemList().observe(getViewLifecycleOwner(), items -> {
            if (items != null) {
                adapter.updateItems(items);
            }
        });

        globalViewModel.getV2rayInstances().observe(getViewLifecycleOwner(), servers -> {
            viewModel.setLoading(false);
            if (servers == null || servers.isEmpty()) {
                viewModel.setServerList(new ArrayList<>());
                viewModel.setErrorMessage(getString(R.string.no_v2ray_servers_available));
            } else {
                viewModel.setServerList(servers);
                viewModel.setErrorMessage("");
            }
        });

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
        });

        // Empty messages and the no-servers message never raise a toast. For example, "" or the
        // no-servers text show nothing, while any other text is toasted if the fragment is still
        // attached.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), errorMessage -> {
            if (errorMessage != null && !errorMessage.isEmpty() &&
                    !errorMessage.equals(getString(R.string.no_v2ray_servers_available))) {
                if (isFragmentSafe()) {
                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The adapter's ping cache is cleared here and again in every onResume.
     */
    private void setupRecyclerView() {
        adapter = new V2rayAdapter();
        adapter.setOnServerClickListener(this);
        binding.v2rayList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.v2rayList.setAdapter(adapter);
        adapter.clearPingCache();
    }

    private void setupSearchFunctionality() {
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends the full current text to the view model for filtering.
                viewModel.onSearchQueryChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The IME search action resends the current text and returns true to consume the event.
        // Other actions return false so default handling continues.
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                String query = binding.search.getText().toString();
                viewModel.onSearchQueryChanged(query);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onServerClick(V2rayInstance server) {
        if (server == null) {
            if (isFragmentSafe()) {
                Toast.makeText(getContext(), getString(R.string.invalid_server_selection), Toast.LENGTH_SHORT).show();
            }
            return;
        }


        globalViewModel.showInterstitialAd(
                getActivity(),
                new GlobalViewModel.adViewListener(){
                    @Override
                    public void adShowed() {

                    }

                    @Override
                    public void onAdFailedToLoad(String message) {

                    }
                }
        );

        disconnectExistingVpn();

        globalViewModel.setSelectedServer(
                server.getGroup(),
                server.getName(),
                server.getFlag()
        );

        // Set additional properties needed
        globalViewModel.set_ID(server.getId());
        globalViewModel.setV2rayConfig(server.getConfig());
        globalViewModel.setV2rayConnection(true);

        if (isFragmentSafe() && getContext() instanceof android.app.Activity) {
            ((android.app.Activity) getContext()).finish();
        }

    }

    /**
     * Rebuilds the displayed item list from the view model's current state after a group is
     * expanded or collapsed.
     */
    @Override
    public void onGroupToggle() {
        viewModel.rebuildList();
    }

    @Override
    public void onPremiumRequired() {
        if (isFragmentSafe()) {
            Intent intent = new Intent(getContext(), Premium.class);
            startActivity(intent);
        }
    }

    @Override
    public void onAdsRequired(V2rayInstance server) {
        if (!isFragmentSafe()) {
            return;
        }

        try {
            CustomDialogue customDialogue = new CustomDialogue(getContext());

            customDialogue.showDialogueWithPreset(
                    CustomDialogue.DialoguePreset.ADS_DIALOGUE,
                    () -> {
                        // The isShowing check avoids dismissing a dialog that is already closed.
                        if ( customDialogue.getDialog().isShowing())  customDialogue.getDialog().dismiss();
                    },
                    () -> {
                        if ( customDialogue.getDialog().isShowing())  customDialogue.getDialog().dismiss();
                        if (isFragmentSafe()) {
                            Intent intent = new Intent(getContext(), Premium.class);
                            startActivity(intent);
                        }
                    },
                    () -> {
                        if ( customDialogue.getDialog().isShowing())  customDialogue.getDialog().dismiss();
                        if (isFragmentSafe()) {
                            Toast.makeText(getContext(), getString(R.string.loading_ads), Toast.LENGTH_SHORT).show();

                            globalViewModel.showRewardedAds(getActivity(), new GlobalViewModel.adViewListener() {
                                @Override
                                public void adShowed() {
                                    if (isFragmentSafe()) {
                                        try {
                                            connectToServerDirectly(server);
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(String message) {
                                    if (isFragmentSafe()) {
                                        try {
                                            // A failure message containing "closed before
                                            // completion" means the user closed the ad early and
                                            // gets the please-watch-full-ad toast. Any other
                                            // message gets the generic failure toast.
                                            if (message.contains("closed before completion")) {
                                                Toast.makeText(getContext(), getString(R.string.please_watch_full_ad), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(getContext(), getString(R.string.failed_to_show_ads), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });
                        }
                    }
            );
        } catch (Exception e) {
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        binding = FragmentV2rayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list view model is scoped to this fragment, while GlobalViewModel is scoped to the
        // host activity and shared with it.
        viewModel = new ViewModelProvider(this).get(V2rayFragmentViewModel.class);
        globalViewModel = new ViewModelProvider(requireActivity()).get(GlobalViewModel.class);

        if (isFragmentSafe()) {
            try {
                // Preloads an ad so later interstitial or rewarded requests have one ready;
                // failures are ignored.
                globalViewModel.LoadAd(requireContext());
            } catch (Exception e) {
            }
        }

        binding.setViewModel(viewModel);
        // Binding updates follow the fragment's view lifecycle, so the layout reacts to LiveData in the
        // view model.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The order matters: the adapter must exist before setupObservers pushes items into it,
        // and the observers are registered before loadServerData starts loading.
        setupRecyclerView();
        setupSearchFunctionality();
        setupObservers();
        loadServerData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.clearPingCache();
        }
        loadServerData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.setOnServerClickListener(null);
        }
        adapter = null;
        viewModel = null;
        globalViewModel = null;
        binding = null;
    }
}
