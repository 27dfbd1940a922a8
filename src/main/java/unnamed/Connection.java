package unnamed;

/**
 * The connection a ResolverRegistry.Resolver resolves a name for.
 */
public interface Connection {}
