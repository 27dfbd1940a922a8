/*
 * Deletes the current account through the shared NetRepo, creating that instance first if missing,
 * then shows a toast and logs out only on success.
 */
package com.evrato.camera.ui.activity

import android.content.Context
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.manager.UserManager
import com.evrato.camera.repo.net.NetRepo

suspend fun deleteUser(context: Context) {
    if (NetRepo.instance == null) {
        NetRepo.instance = NetRepo(true)
    }
    if (NetRepo.instance!!.deleteUser()) {
        showWarningToast(context, "账号已注销，请勿再次登录")
        UserManager.logout()
    } else {
        showWarningToast(context, "注销失败")
    }
}
