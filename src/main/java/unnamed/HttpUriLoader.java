/*
 * Lets Glide load http and https Uris. Each Uri is rebuilt as a GlideUrl and handed to whatever
 * GlideUrl-to-InputStream loader the registry supplies when the factory builds this loader.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** A wrapper ModelLoader to convert instances of {@link Uri} to {@link GlideUrl}s. */
public class HttpUriLoader implements ModelLoader<Uri, InputStream> {
  /**
   * The lookup is an exact, case-sensitive string match, so a scheme of "HTTP" is not handled. A
   * Uri with no scheme yields null, and contains(null) returns false.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, InputStream> modelLoader;

  /** Factory for {@link HttpUriLoader}s. */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
      return new HttpUriLoader(registry.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Holds nothing to release.
    }
  }

  public HttpUriLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
    this.modelLoader = concreteLoader;
  }

  @Override
  public boolean handles(Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }

  @Override
  public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
    // The whole Uri string is kept, query included, with default headers. Width, height and
    // options pass through unchanged to the wrapped loader.
    return modelLoader.buildLoadData(new GlideUrl(model.toString(), Headers.DEFAULT), width, height, options);
  }
}
