/*
 * Supplies the fragment's argument Bundle to the navigation args lazy. When no arguments were set
 * it throws IllegalStateException naming the fragment, so the problem surfaces when the args are
 * first read.
 */
package com.evlavia.internetaccess.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OfflinePaymentFragment$ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    public OfflinePaymentFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.$this_navArgs;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
