package unnamed;

import java.util.List;

public abstract class ListOfTwo {
    public static List listOf(
        Object element1,
        Object element2
    ) {
        // Either element being null throws NullPointerException; the list is unmodifiable.
        return ImmutableListFactory.create(new Object[]{element1, element2});
    }
}
