package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeFactory {
    public static RenderNode create(
        String name
    ) {
        // Each call creates a new node; the name is passed unchanged.
        return new RenderNode(name);
    }
}
