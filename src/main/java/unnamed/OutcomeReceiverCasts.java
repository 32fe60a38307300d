package unnamed;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceiverCasts {
    public static OutcomeReceiver cast(
        Object receiver
    ) {
        // Throws ClassCastException for other types; null passes through as null.
        return (OutcomeReceiver) receiver;
    }
}
