package com.stripe.android.common.taptoadd;

import com.stripe.android.paymentelement.TapToAddPreview;

import kotlin.coroutines.Continuation;

/**
 * A callback that supplies Stripe Terminal connection tokens for use with
 * Tap to Add features.
 */
@TapToAddPreview
public interface CreateConnectionTokenCallback {

    /**
     * A function passed to Stripe Terminal for creating connection tokens for connecting to
     * Stripe Readers.
     */
    Object createConnectionToken(Continuation<? super CreateConnectionTokenResult> $completion);
}
