package unnamed;

/**
 * Does nothing; calling it has no effect at all.
 */
public abstract class EmptyActionSix {
    public static void noOp() {
    }
}
