package unnamed;

public abstract class EmptyActionFive {
    public static void noOp() {
    }
}
