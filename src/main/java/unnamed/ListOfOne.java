package unnamed;

import java.util.List;

public abstract class ListOfOne {
    public static List listOf(
        Object element
    ) {
        // A null element throws NullPointerException; the list is unmodifiable.
        return ImmutableListFactory.create(new Object[]{element});
    }
}
