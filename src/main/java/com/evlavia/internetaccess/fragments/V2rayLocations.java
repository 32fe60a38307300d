/*
 * Fragment that inflates the V2ray locations layout and, while creating its view, stores the
 * application-wide GlobalViewModel in a field.
 */
package com.evlavia.internetaccess.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

public class V2rayLocations extends Fragment {

    private GlobalViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_v2ray_locations, container, false);
        // requireActivity throws IllegalStateException when the fragment is detached. The cast
        // assumes the application object is a MainApplication.
        viewModel = ((MainApplication) requireActivity().getApplication()).getAppViewModel(GlobalViewModel.class);


        return view;
    }
}
