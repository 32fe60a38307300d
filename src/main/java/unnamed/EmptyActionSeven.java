package unnamed;

/**
 * Does nothing; calling it has no effect at all.
 */
public abstract class EmptyActionSeven {
    public static void noOp() {
    }
}
