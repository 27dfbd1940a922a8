package unnamed

import com.brivaza.base.bean.Rest

class RestViewModel : BaseViewModel() {
  @JvmField
  val resultLiveData = LiveValue<Rest<ResultData>>()
}
