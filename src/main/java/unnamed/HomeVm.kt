/*
 * Keeps the home page's data as LiveData for the screen to observe. Each get call starts a
 * coroutine in viewModelScope, which is cancelled when the model is cleared, and that coroutine
 * invokes HomeVmGetCategorys or HomeVmGetRecommand with this model.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrato.camera.model.Category
import com.evrato.camera.model.resp.Hot
import com.evrato.camera.ui.vms.HomeVmGetCategorys
import com.evrato.camera.ui.vms.HomeVmGetRecommand
import kotlinx.coroutines.launch

/**
 * The home page's template categories (one tab each) and its hot row.
 */
class HomeVm : ViewModel() {
    val categoriesLiveData = MutableLiveData<List<Category>>()
    val recommendLiveData = MutableLiveData<List<Hot>>()

    /**
     * Second names for the same two objects, so observers of either name see the same values.
     */
    val categoryList: MutableLiveData<List<Category>> get() = categoriesLiveData
    val hotList: MutableLiveData<List<Hot>> get() = recommendLiveData

    fun getCategorys() = viewModelScope.launch { HomeVmGetCategorys(this@HomeVm)() }

    fun getRecommand() = viewModelScope.launch { HomeVmGetRecommand(this@HomeVm)() }
}
