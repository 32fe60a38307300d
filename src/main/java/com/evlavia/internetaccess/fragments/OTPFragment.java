package com.evlavia.internetaccess.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evlavia.internetaccess.R;

/**
 * Shows the fragment_o_t_p layout only. It keeps no state and has no logic beyond inflating that
 * layout.
 */
public class OTPFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_o_t_p, container, false); // This sets the xml file for this fragment
    }
}
