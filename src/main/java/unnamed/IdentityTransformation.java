/*
 * Returns the resource it is given, untouched, and ignores the options. It keeps no state, so one
 * shared instance can serve every type.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class IdentityTransformation<Z> implements Transformation<Z, Z> {
  public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

  @Override
  public Resource<Z> transform(Resource<Z> resource, Options options) {
    return resource;
  }
}
