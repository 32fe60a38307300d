package unnamed;

/**
 * Does nothing; calling it has no effect at all.
 */
public abstract class EmptyActionTwo {
    public static void noOp() {
    }
}
