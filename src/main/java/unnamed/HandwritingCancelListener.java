package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class HandwritingCancelListener implements CancellationSignal.OnCancelListener{
    public HandwritingCancelListener(
            TransformedTextFieldState transformedTextFieldState
    ){
    }

    @Override
    public void onCancel()
    {
        // This always passes null; the state given to the constructor is not used.
        HandwritingGestureApi34.new_(null);
    }
}
