package unnamed;

/**
 * Empty abstract class with no members; it cannot be instantiated.
 */
public abstract class InstanceofMarker {}
