package unnamed;

/**
 * Does nothing; calling it has no effect at all.
 */
public abstract class EmptyActionFour {
    public static void noOp() {
    }
}
