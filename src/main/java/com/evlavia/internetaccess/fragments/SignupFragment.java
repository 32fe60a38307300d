/*
 * Supplies the sign-up screen as a fragment whose whole view is the inflated sign-up layout, with
 * no behavior or state of its own.
 */
package com.evlavia.internetaccess.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evlavia.internetaccess.R;

public class SignupFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup, container, false);
    }
}
