package unnamed

import com.brivaza.base.bean.Rest
import com.brivaza.base.vm.BaseViewModel
import com.evrato.camera.model.Contrast
import com.evrato.camera.ui.vms.AgeType
import com.evrato.camera.ui.vms.change as changeAge
import com.luck.picture.lib.entity.LocalMedia

class ContrastViewModel : BaseViewModel() {
    /**
     * Observers get the latest Rest result, whose Contrast data may be null.
     */
    val contrastResult: LiveValue<Rest<Contrast?>> = LiveValue<Rest<Contrast?>>()

    /** Re-ages the photo in this view model's scope; the outcome arrives in contrastResult. */
    fun change(media: LocalMedia, ageType: AgeType) = launch { changeAge(media, ageType) }
}
