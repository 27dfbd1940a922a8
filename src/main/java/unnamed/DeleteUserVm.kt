/*
 * Shows loading, runs the account deletion inside the view model's launch, and hides loading once
 * deleteUser returns.
 */
package unnamed

import com.brivaza.base.vm.BaseViewModel
import com.evrato.camera.App
import com.evrato.camera.ui.activity.deleteUser

/**
 * Deletes the account (deleteUser): on success the user is logged out, which closes the screen.
 */
class DeleteUserVm : BaseViewModel() {
    fun delUser() = launch {
        showLoading()
        deleteUser(App.getContext())
        hideLoading()
    }
}
