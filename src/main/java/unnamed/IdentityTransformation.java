package unnamed;

/**
 * Returns the given resource unchanged. IDENTITY is one shared instance.
 */
public class IdentityTransformation<Z> implements Transformation<Z, Z> {
  public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

  @Override
  public Resource<Z> transform(Resource<Z> resource, Options options) {
    return resource;
  }
}
