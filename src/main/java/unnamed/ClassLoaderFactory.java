package unnamed;

import dalvik.system.DelegateLastClassLoader;

/**
 * The new loader looks in dexPath before asking the parent.
 */
public abstract class ClassLoaderFactory {
    public static DelegateLastClassLoader create(
        String dexPath,
        ClassLoader parent
    ) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
