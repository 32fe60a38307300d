/*
 * Declares a scope that extends Density and exposes a ViewConfiguration, plus one
 * suspend-convention method, j, that takes a Function2 block and a Continuation.
 */
package androidx.compose.ui.input.pointer;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface PointerInputScope extends Density {

    Object j(
            Function2 block,
            Continuation continuation
    );

    ViewConfiguration getViewConfiguration();
}
