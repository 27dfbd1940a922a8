/*
 * Factory that builds a T from a Context and names the factory classes it depends on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ModuleFactory<T> {

  T create(Context context);


  List<Class<? extends ModuleFactory<?>>> getDependencies();
}
