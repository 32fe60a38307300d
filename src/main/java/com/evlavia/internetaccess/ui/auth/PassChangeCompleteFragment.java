package com.evlavia.internetaccess.ui.auth;

import a4.s_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.o_2;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;

import oa.BackButtonListener;

import pa.CompleteBackHandler;

import s5.BindingHolder;

/**
 * Final screen after a password change. Both the back press and btnComplete are handled here.
 */
public final class PassChangeCompleteFragment extends Fragment {

    public BindingHolder binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sb.i_2.f("inflater", inflater);
        View view = inflater.inflate(com.evlavia.internetaccess.R.layout.fragment_pass_change_complete, container, false);

        // btnComplete is the only view looked up. A null result throws with its resource name.
        MaterialCardView offButton = (MaterialCardView) s_2.g(view, com.evlavia.internetaccess.R.id.btnComplete);
        if (offButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(com.evlavia.internetaccess.R.id.btnComplete)));
        } else {
            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            BindingHolder offFragmentBinding = new BindingHolder((RelativeLayout) view, offButton);
            this.binding = offFragmentBinding;
            return (RelativeLayout) offFragmentBinding.root;
        }
    }

    @Override
    public final void I() {
        Z = true;
        binding = null;
    }

    @Override
    public final void S(View view) {
        sb.i_2.f("view", view);
        OnBackPressedDispatcher onBackPressedDispatcher = W().C;
        sb.i_2.e("requireActivity().onBackPressedDispatcher", onBackPressedDispatcher);
        // Back presses go to CompleteBackHandler, registered against the owner returned by w().
        o_2.b(onBackPressedDispatcher, w(), new CompleteBackHandler(this));
        BindingHolder binding2 = this.binding;
        sb.i_2.c(binding2);
        MaterialCardView materialCardView = (MaterialCardView) binding2.button;
        materialCardView.setOnClickListener(new BackButtonListener(3, this));
    }
}
