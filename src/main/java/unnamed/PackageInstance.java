package unnamed;

/**
 * The per-package instance a PackageInstanceCache hands out.
 */
public abstract class PackageInstance {}
