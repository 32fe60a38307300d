package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Collections;

/**
 * Each call returns the same shared, immutable empty set.
 */
public final class EmptySetProvider implements Provider{

    @Override
    public Object get()
    {
        return Collections.EMPTY_SET;
    }
}
