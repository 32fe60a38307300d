/*
 * Tab that lists servers in a paged, veiled RecyclerView, with search and refresh. The
 * ExploreViewModel lives in the hosting activity's store. onCreate reads the showAll flag from the
 * arguments, and onCreateView binds the required views. onViewCreated builds a new AdapterServer
 * with the current login state, starts a load-state collector, attaches the adapter with loader
 * rows and starts an initial load with an empty query. loadServers observes the view model's paged
 * list and submits each PagingData from a coroutine in the view's lifecycle scope.
 */
package com.evlavia.internetaccess.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.data.adapters.AdapterServer;
import com.evlavia.internetaccess.data.adapters.LoaderAdapter;
import com.evlavia.internetaccess.data.factory.ViewModelFactory;
import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;
import com.evlavia.internetaccess.databinding.FragmentServersTabBinding;
import com.evlavia.internetaccess.utils.SessionHolder;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ServersTabFragment extends Fragment {
    public static final int STABILITY;
    /**
     * Non-null only between onCreateView and onDestroyView. Uses in onViewCreated are guarded by
     * checkNotNull.
     */
    public FragmentServersTabBinding binding;
    /**
     * Assigned in onViewCreated, and a new instance is built for every new view. The null check
     * below throws UninitializedPropertyAccessException if it is read before then.
     */
    public AdapterServer adapterServer;
    /**
     * False unless the arguments carry param1 as true. It is passed to serverList on every load.
     */
    public boolean showAll;
    /**
     * Resolved on first use. The factory calls requireContext, and the store and extras come from
     * requireActivity, so the fragment must be attached.
     */
    public final ViewModelLazy viewModel;

    static {
        STABILITY = 0;
    }

    public ServersTabFragment() {
        // Builds the factory that creates the ExploreViewModel
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ViewModelFactory(new ExploreRepository(ServersTabFragment.this.requireContext()));
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The view model is shared with the hosting activity
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
                new ServersTabFragment$ViewModelStoreProvider(this), new ServersTabFragment$ParentFragmentProvider(this),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        // Without arguments, showAll keeps its default of false. getBoolean also returns false
        // when param1 is absent.
        if (arguments != null) {
            // Read only when onCreate runs, so changing the arguments afterwards does not change showAll.
            showAll = arguments.getBoolean("param1");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_servers_tab, group, false);
        // missingId is set to each view's id just before its lookup, so on failure it names that
        // view. For example, if btnRefresh and layoutSearch exist but recyclerServers does not, it
        // holds R.id.recyclerServers.
        int missingId = R.id.btnRefresh;
        ImageView btnRefresh = (ImageView) ViewBindings.findChildViewById(view, R.id.btnRefresh);
        if (btnRefresh != null) {
            missingId = R.id.layoutSearch;
            // layoutSearch is only checked for presence; it is not kept in the binding.
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.layoutSearch) != null) {
                missingId = R.id.recyclerServers;
                VeilRecyclerFrameView recyclerServers = (VeilRecyclerFrameView) ViewBindings.findChildViewById(view,
                        R.id.recyclerServers);
                if (recyclerServers != null) {
                    missingId = R.id.searchEt;
                    EditText searchEt = (EditText) ViewBindings.findChildViewById(view, R.id.searchEt);
                    if (searchEt != null) {
                        missingId = R.id.textNoData;
                        TextView textNoData = (TextView) ViewBindings.findChildViewById(view, R.id.textNoData);
                        if (textNoData != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new FragmentServersTabBinding(root, btnRefresh, recyclerServers, searchEt, textNoData);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // A missing required child fails at once, with the view's resource name in the message.
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree once the view is destroyed. Later binding reads fail the
        // checkNotNull guards.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SessionHolder.Companion.getClass();
        // A boolean snapshot is passed to the adapter. A later login change is not reflected until
        // onViewCreated runs again and builds a new adapter.
        boolean isUserLogin = SessionHolder.isUserLogin();
        ServerClickHandler serverClickHandler = new ServerClickHandler(this);
        this.adapterServer = new AdapterServer(isUserLogin, serverClickHandler);
        // Launched in the view's lifecycle scope, so the collector is cancelled when the view is
        // destroyed. A new one starts with each new view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStateCollector(this));
        FragmentServersTabBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        PagingDataAdapter adapter = this.adapterServer;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterServer");
            throw null;
        }
        // Wraps the adapter so LoaderAdapter rows show the paging load state above and below the
        // server rows.
        ConcatAdapter concatAdapter = adapter.withLoadStateHeaderAndFooter(new LoaderAdapter(), new LoaderAdapter());
        VeilRecyclerFrameView recyclerServers = binding.recyclerServers;
        recyclerServers.setAdapter(concatAdapter);
        // Fails early when the fragment has no context
        recyclerServers.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Five placeholder rows are shown in the veiled frame.
        recyclerServers.addVeiledItems(5);
        // Initial load with an empty query string, using the showAll value read in onCreate.
        loadServers("");
        FragmentServersTabBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        RefreshClickListener refreshClickListener = new RefreshClickListener(2, this);
        binding1.btnRefresh.setOnClickListener(refreshClickListener);
        FragmentServersTabBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        SearchEditorActionListener searchEditorActionListener = new SearchEditorActionListener(this);
        binding2.searchEt.setOnEditorActionListener(searchEditorActionListener);
        FragmentServersTabBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        TextView searchEt = binding3.searchEt;
        Intrinsics.checkNotNullExpressionValue(searchEt, "binding.searchEt");
        // Search is wired two ways: an editor action through SearchEditorActionListener, and text
        // changes through SearchTextWatcher.
        searchEt.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Fetches the server list for the current showAll and the given query, and feeds each emitted
     * page to the adapter.
     */
    public final void loadServers(String query) {
        // Needs a live view, because getViewLifecycleOwner throws when there is none. Calls must
        // therefore fall between onCreateView and onDestroyView.
        LiveData serversList = ((ExploreViewModel) viewModel.getValue()).serverList(showAll, query);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Submits every new page of servers to the adapter
        final class ServerListCallback extends Lambda implements Function1 {
            public ServerListCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                PagingData pagingData = (PagingData) o;
                ServersTabFragment fragment = ServersTabFragment.this;
                // A coroutine is launched for every emitted PagingData, in the lifecycle scope of
                // the fragment's view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerListSubmitter(fragment, pagingData));
                return Unit.INSTANCE;
            }
        }
        ServerListCallback serverListCallback = new ServerListCallback();
        // The observer is bound to the view lifecycle, so it stops receiving pages once the view
        // is destroyed.
        serversList.observe(lifecycleOwner, new LoginSocialResponseObserver(1, serverListCallback));
    }
}
