/*
 * Glide-style conversion of a loaded resource; options carries the load's settings.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a resource of Z into a resource of R.
 */
public interface Transformation<Z, R> {
  Resource<R> transform(Resource<Z> resource, Options options);
}
