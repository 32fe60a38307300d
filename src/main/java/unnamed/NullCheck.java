package unnamed;

/**
 * Holder for the null assertion; it has no state of its own.
 */
public abstract class NullCheck {
    // Throws ClassCastException for any non-null value.
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
