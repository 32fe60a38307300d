/*
 * Declares a pointer scope that extends Density; each abstract method that takes a Continuation
 * returns Object, the Kotlin suspend convention. Only l has a body: it picks a default pass and
 * then delegates to Q on the given scope.
 */
package androidx.compose.ui.input.pointer;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface AwaitPointerEventScope extends Density {

    /**
     * Default-argument bridge for {@link #Q}: bit 0 of {@code mask} selects
     * {@link PointerEventPass#Main} in place of {@code pass}.
     */
    static Object l(AwaitPointerEventScope scope, PointerEventPass pass, Continuation continuation, int mask, Object marker) {
        // Any non-null marker is refused, so only plain calls reach the delegation below.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        }
        // Mask 1 or 3 yields Main, while mask 0 or 2 keeps the caller's pass; bits above bit 0 are
        // ignored.
        return scope.Q((mask & 1) != 0 ? PointerEventPass.Main : pass, continuation);
    }

    Object Q(
            PointerEventPass pass,
            Continuation continuation
    );

    PointerEvent R();

    long for_();

    Object H(
            long timeMillis,
            Function2 block,
            Continuation continuation
    );

    Object o(
            long timeMillis,
            Function2 block,
            Continuation continuation
    );

    long z();

    ViewConfiguration getViewConfiguration();
}
