package unnamed

import com.brivaza.base.vm.BaseViewModel

typealias BaseModule = BaseViewModel
