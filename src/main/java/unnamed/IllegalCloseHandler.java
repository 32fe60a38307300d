package unnamed;

public abstract class IllegalCloseHandler {
    public static void reject(
        Object resource
    ) {
        // Always throws, whatever the resource is, including null.
        throw new IllegalArgumentException();
    }
}
