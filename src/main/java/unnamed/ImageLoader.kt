/*
 * Wraps Glide in small chainable types. ImageLoader and ImageRequests pick the lifecycle that
 * requests follow, ImageRequest collects placeholder, animation and option settings, and into ends
 * the chain. LoadOptions and its factories carry bitmap transformations, and the asset helpers
 * turn asset paths into URIs that any load accepts.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.brivaza.base.utils.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * The screens' image loading, done by Glide: with(..) gives the requests of a view, activity or
 * context, load(..) sets one up, and into(..) starts it.
 */
object ImageLoader {
    /**
     * Requests made here follow the lifecycle of the fragment or activity that holds the view.
     */
    @JvmStatic
    fun with(view: View) = ImageRequests(Glide.with(view))

    @JvmStatic
    fun with(activity: Activity) = ImageRequests(Glide.with(activity))

    /**
     * fromView matches with(view); with a non-activity context, Glide ties the requests to the
     * application.
     */
    @JvmStatic
    fun fromContext(context: Context) = ImageRequests(Glide.with(context))

    @JvmStatic
    fun fromView(view: View) = ImageRequests(Glide.with(view))
}

class ImageRequests(private val requestManager: RequestManager) {
    /**
     * The model is anything Glide accepts, such as a URL string or a URI from AssetUtils.
     */
    fun load(model: Any?) = ImageRequest(requestManager.load(model))
}

/** One Glide load being set up. */
class ImageRequest(private var builder: RequestBuilder<Drawable>) {

    /**
     * Each step stores the builder that Glide returns, so the chain holds whether Glide changes
     * the builder in place or gives back a new one.
     */
    fun placeholder(drawable: Drawable?): ImageRequest {
        builder = builder.placeholder(drawable)
        return this
    }

    fun dontAnimate(): ImageRequest {
        builder = builder.dontAnimate()
        return this
    }

    fun apply(options: LoadOptions): ImageRequest {
        builder = builder.apply(options.requestOptions)
        return this
    }

    // The same steps under the names some screens call them by.
    fun מ(drawable: Drawable?) = placeholder(drawable)

    fun י() = dontAnimate()

    fun ב(options: LoadOptions) = apply(options)

    /**
     * Takes a drawable resource id instead of a Drawable.
     */
    fun ם(placeholderRes: Int): ImageRequest {
        builder = builder.placeholder(placeholderRes)
        return this
    }

    /**
     * Nothing loads before this call, and Glide also cancels any earlier load into the same view.
     */
    fun into(imageView: ImageView) {
        builder.into(imageView)
    }
}

/** A path inside the app's assets, as a URI Glide loads. */
object AssetUtils {
    fun toAssetUri(path: String) = "file:///android_asset/$path"
}

object ImageSource {
    /**
     * ImageSource.of and ImagePaths.of give the same URI as AssetUtils.
     */
    fun of(assetPath: String) = AssetUtils.toAssetUri(assetPath)
}

object ImagePaths {
    fun of(assetPath: String) = AssetUtils.toAssetUri(assetPath)
}

object UrlLoader {
    /**
     * Same as requests.load(url); nothing is fetched until into is called.
     */
    fun load(requests: ImageRequests, url: String) = requests.load(url)
}

/** Options of a load: the transformations applied to the loaded bitmap. */
class LoadOptions(var requestOptions: RequestOptions = RequestOptions()) {
    /** The transformation is applied to every load, so isRequired makes no difference. */
    fun transform(transformation: Transformation<Bitmap>, isRequired: Boolean): LoadOptions {
        requestOptions = requestOptions.transform(transformation)
        return this
    }
}

object ImageOptions {
    /**
     * Starts options with the transformation already set; Transformations.of does the same.
     */
    fun transformOf(transformation: Transformation<Bitmap>) = LoadOptions(RequestOptions.bitmapTransform(transformation))
}

object Transformations {
    fun of(transformation: Transformation<Bitmap>) = LoadOptions(RequestOptions.bitmapTransform(transformation))
}

/** Rounded corners of the given radius, in dp when inDp is set, else in pixels. */
fun ImageTransformation(radius: Int, inDp: Boolean): RoundedCorners =
    RoundedCorners(if (inDp) radius.dpToPx() else radius)
