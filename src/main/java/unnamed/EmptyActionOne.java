package unnamed;

/**
 * Does nothing; calling it has no effect at all.
 */
public abstract class EmptyActionOne {
    public static void noOp() {
    }
}
