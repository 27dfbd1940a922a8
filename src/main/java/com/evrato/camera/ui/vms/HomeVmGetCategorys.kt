/*
 * Loads the template categories and puts them straight into the home view model's LiveData.
 */
package com.evrato.camera.ui.vms

import com.evrato.camera.repo.TemplateRepo
import unnamed.HomeVm

class HomeVmGetCategorys(
    private val vm: HomeVm
) {
    suspend operator fun invoke() {
        vm.categoriesLiveData.value = TemplateRepo.getCategory()
    }
}
