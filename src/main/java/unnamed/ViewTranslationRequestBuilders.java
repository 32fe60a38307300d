package unnamed;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

/**
 * Both arguments go straight into the builder; nothing is checked here.
 */
public abstract class ViewTranslationRequestBuilders {
    public static ViewTranslationRequest.Builder create(
        AutofillId virtualId,
        long value
    ) {
        return new ViewTranslationRequest.Builder(virtualId, value);
    }
}
