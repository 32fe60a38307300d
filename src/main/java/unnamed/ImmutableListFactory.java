package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableListFactory {
    public static List create(
        Object[] values
    ) {
        ArrayList result = new ArrayList<>(values.length);
        for (Object value : values) {
            // For {a, null}, a is added, then null throws NullPointerException and no list is
            // returned.
            Objects.requireNonNull(value);
            result.add(value);
        }
        return Collections.unmodifiableList(result);
    }
}
