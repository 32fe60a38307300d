/*
 * Fragment that inflates the fragment_forget_password layout without attaching it, leaving that to
 * the fragment manager; it looks up no views and sets no listeners.
 */
package com.evlavia.internetaccess.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evlavia.internetaccess.R;

public class ForgetPasswordFragment extends Fragment {

    public ForgetPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_password, container, false);
        return view;
    }

}
