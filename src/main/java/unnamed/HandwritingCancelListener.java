package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class HandwritingCancelListener implements CancellationSignal.OnCancelListener{
    /**
     * Set once at construction and never reassigned, so every cancel acts on the same text field
     * state.
     */
    private final TransformedTextFieldState transformedTextFieldState;

    public HandwritingCancelListener(
            TransformedTextFieldState transformedTextFieldState
    ){
        this.transformedTextFieldState = transformedTextFieldState;
    }

    @Override
    public void onCancel()
    {
        // This passes the state given to the constructor.
        HandwritingGestureApi34.new_(transformedTextFieldState);
    }
}
