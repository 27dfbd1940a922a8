package unnamed

import com.brivaza.base.bean.Rest
import com.brivaza.base.vm.BaseViewModel
import com.evrato.camera.model.Contrast

class ContrastViewModel : BaseViewModel() {
    /**
     * Observers get the latest Rest result, whose Contrast data may be null.
     */
    val contrastResult: LiveValue<Rest<Contrast?>> = LiveValue<Rest<Contrast?>>()
}
