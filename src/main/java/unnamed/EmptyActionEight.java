package unnamed;

public abstract class EmptyActionEight {
    /**
     * Does nothing; calling it has no effect at all.
     */
    public static void noOp() {
    }
}
