package com.evlavia.internetaccess;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q_2;

import functions.Action0;

import internal.BaseLambda;

public final class ArgumentsProvider extends BaseLambda implements Action0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Supplies the fragment's argument bundle. A fragment created without arguments fails fast
     * with an IllegalStateException that names the fragment.
     */
    @Override
    public final Object invoke() {
        Bundle bundle = this.fragment.B;
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException(q_2.c("Fragment ", this.fragment, " has null arguments"));
    }
}
