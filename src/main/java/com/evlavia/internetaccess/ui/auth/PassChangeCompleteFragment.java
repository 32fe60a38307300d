/*
 * Shows the screen that confirms a finished password change. onCreateView binds the single
 * btnComplete card, and onViewCreated routes both the system back press and a click on that card
 * to handlers created with this fragment. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.evlavia.internetaccess.databinding.FragmentPassChangeCompleteBinding;




public final class PassChangeCompleteFragment extends Fragment {

    public FragmentPassChangeCompleteBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.evlavia.internetaccess.R.layout.fragment_pass_change_complete, container, false);

        // Only one child is required; if btnComplete is absent, the inflated view is discarded and
        // a NullPointerException names its resource.
        MaterialCardView offButton = (MaterialCardView) ViewBindings.findChildViewById(view, com.evlavia.internetaccess.R.id.btnComplete);
        if (offButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(com.evlavia.internetaccess.R.id.btnComplete)));
        } else {
            // The cast requires the layout's top element to be a RelativeLayout, or
            // ClassCastException is thrown.
            FragmentPassChangeCompleteBinding offFragmentBinding = new FragmentPassChangeCompleteBinding((RelativeLayout) view, offButton);
            this.binding = offFragmentBinding;
            return offFragmentBinding.root;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the field lets the destroyed view be released; onCreateView sets it again for
        // the next view.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireActivity throws IllegalStateException when there is no host activity;
        // onViewCreated runs while the fragment is attached, so it succeeds here.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        // Back presses go to CompleteBackHandler, registered against the owner returned by getViewLifecycleOwner().
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, new CompleteBackHandler(this));
        FragmentPassChangeCompleteBinding binding2 = this.binding;
        // The binding is non-null here only because onCreateView succeeded just before this
        // callback.
        Intrinsics.checkNotNull(binding2);
        MaterialCardView materialCardView = binding2.btnComplete;
        materialCardView.setOnClickListener(new BackButtonListener(3, this));
    }
}
