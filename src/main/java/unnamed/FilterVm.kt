/*
 * Holds the filter screen's chosen picture, chosen filter and save result as LiveData;
 * chooseFromAlbum replaces the picture through the gallery, and save launches the save with the
 * current picture and filter.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.brivaza.base.bean.Rest
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.base.utils.showWarningToast
import com.brivaza.base.vm.BaseViewModel
import com.evrato.camera.App
import com.evrato.camera.model.Contrast
import com.evrato.camera.ui.activity.FilterActivity
import com.evrato.camera.ui.vms.FilterVmChoosePic
import com.evrato.camera.ui.vms.FilterVmSave
import com.evrato.camera.utils.pictureselector.AlbumUtils
import com.luck.picture.lib.entity.LocalMedia
import java.lang.ref.WeakReference

/** The filter screen's picture, chosen filter and saved result. */
class FilterVm : BaseViewModel() {
    val selectedMedia = MutableLiveData<LocalMedia?>()
    val selectedFilter = MutableLiveData<FilterEntity>()
    val saveResult = MutableLiveData<Rest<Contrast>>()

    /**
     * These are other names for the same two LiveData objects, not copies of them.
     */
    val media: MutableLiveData<LocalMedia?> get() = selectedMedia
    val result: MutableLiveData<Rest<Contrast>> get() = saveResult

    /** The screen that opens the gallery; weak, so the view model does not keep it alive. */
    private var host: WeakReference<FragmentActivity>? = null

    fun init(activity: FilterActivity) {
        host = WeakReference(activity)
        // The cast makes this call resolve to the init that takes a BaseActivity; without it, the
        // call would pick this overload again and call itself.
        init(activity as BaseActivity)
    }

    /** Replaces the picture with one from the gallery. */
    fun chooseFromAlbum() {
        // Does nothing when init was never called or the screen is already gone.
        val activity = host?.get() ?: return
        AlbumUtils.choosePic(activity, onFail = { activity.showWarningToast(it) }, onSuccess = FilterVmChoosePic(this))
    }

    /** Saves the picture with the chosen filter (the first one until another is chosen). */
    fun save() {
        val localMedia = selectedMedia.value
        if (localMedia == null) {
            // Reported at once, without launching anything, when no picture has been chosen yet.
            saveResult.value = Rest.fail(msg = "图片异常")
            return
        }
        val filter = selectedFilter.value ?: FilterEntity.filters[0]
        launch { FilterVmSave(this@FilterVm, localMedia, App.getContext(), filter)() }
    }
}
