/*
 * Global mutable map from string names to resolvers that turn a Connection into a string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ResolverRegistry {
  public static final Map<String, Resolver> resolvers = new HashMap<>();

  public interface Resolver {
    String resolve(Connection connection);
  }
}
