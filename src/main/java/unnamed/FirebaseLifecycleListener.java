package unnamed;

import com.google.firebase.FirebaseAppLifecycleListener;

/**
 * Has no state, and its constructor does nothing at all.
 */
public final class FirebaseLifecycleListener implements FirebaseAppLifecycleListener{
    public FirebaseLifecycleListener(
    ){
    }
}
