/*
 * Callback for the review request sent by Helper$11; both onFailure and onResponse do nothing, so
 * the dialog that was already closed and the thank-you message stay as they are whatever the
 * outcome.
 */
package com.evlavia.internetaccess.helpers;

import M6.N_2;
import M6.k_2;
import M6.l_2;

import androidx.annotation.NonNull;

import java.io.IOException;

class Helper$11$1 implements l_2 {
    final Helper$11 owner;

    public Helper$11$1(Helper$11 owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(@NonNull k_2 call, @NonNull IOException e) {
        }

    @Override
    public void onResponse(@NonNull k_2 call, @NonNull N_2 response) {
        }
}
