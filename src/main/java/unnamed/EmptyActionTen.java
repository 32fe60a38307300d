package unnamed;

/**
 * Does nothing; calling it has no effect at all.
 */
public abstract class EmptyActionTen {
    public static void noOp() {
    }
}
