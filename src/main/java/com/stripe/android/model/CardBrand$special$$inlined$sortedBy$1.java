/*
 * Orders card brands by their renderingOrder, ascending, as a comparator over CardBrand values.
 */
package com.stripe.android.model;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CardBrand$special$$inlined$sortedBy$1<T> implements Comparator {
    public CardBrand$special$$inlined$sortedBy$1() {
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // Both values are boxed and compared with compareValues, so a lower renderingOrder sorts
        // first and equal orders compare as 0.
        return ComparisonsKt.compareValues(Integer.valueOf(((CardBrand) t).renderingOrder), Integer.valueOf(((CardBrand) t2).renderingOrder));
    }
}
