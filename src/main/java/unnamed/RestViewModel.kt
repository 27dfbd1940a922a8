/*
 * A view model that holds one live value for a Rest-wrapped Contrast result.
 */
package unnamed

import com.brivaza.base.bean.Rest
import com.brivaza.base.vm.BaseViewModel
import com.evrato.camera.model.Contrast

class RestViewModel : BaseViewModel() {
  @JvmField
  val resultLiveData = LiveValue<Rest<Contrast>>()
}
