package unnamed;

public abstract class EmptyActionNine {
    /**
     * Does nothing; calling it has no effect at all.
     */
    public static void noOp() {
    }
}
