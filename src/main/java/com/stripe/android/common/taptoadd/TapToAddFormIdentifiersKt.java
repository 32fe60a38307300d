package com.stripe.android.common.taptoadd;

import com.stripe.android.uicore.elements.IdentifierSpec;

/**
 * Holds the [IdentifierSpec] of the tap to add form element.
 */
public final class TapToAddFormIdentifiersKt {
    /**
     * Built once when the class loads, so every caller gets the same instance.
     */
    private static final IdentifierSpec TapToAddFormIdentifier = IdentifierSpec.Companion.Generic("tap_to_add_form");

    public static final IdentifierSpec getTapToAddFormIdentifier() {
        return TapToAddFormIdentifier;
    }
}
