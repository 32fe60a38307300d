package unnamed;

/**
 * Does nothing; calling it has no effect at all.
 */
public abstract class EmptyActionThree {
    public static void noOp() {
    }
}
