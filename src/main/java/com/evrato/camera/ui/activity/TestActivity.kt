/*
 * Debug screen that wires buttons to open other screens, initialises the SDK, starts an Ali login
 * as soon as it is set up, and shows a toast whenever the user LiveData changes. Its dialog demo
 * runs through showNextDialog: each dialog's dismiss listener shows the next one in the list, so
 * the sample dialogs appear one at a time in list order.
 */
package com.evrato.camera.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.ui.dialogs.SelectListDialog
import com.brivaza.base.utils.showWarningToast
import com.brivaza.base.utils.startActivity
import com.evrato.camera.App
import com.evrato.camera.core.ui.UserAgreeDialog
import com.evrato.camera.manager.UserManager
import com.evrato.camera.module.ali.AliLogin
import com.evrato.camera.ui.dialog.LoginAgreeDialog
import com.evrato.tianya.camera.databinding.ActivityTestBinding
import unnamed.PageStyle
import unnamed.LoadingDialog
import unnamed.MessageDialog
import unnamed.ProgressDialog

//临时的那些测试
class TestActivity : VBActivity<ActivityTestBinding>() {

    private val aliLoginViewModel by viewModels<AliLogin>()

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getPageStyle(): PageStyle {
        return PageStyle.DEFAULT
    }

    override fun initViews(bundle: Bundle?) {
        // App.instance is asserted non-null, and initSdk runs on every creation of this screen,
        // before the login started below.
        App.instance!!.initSdk()
        binding.btnSplash.setOnClickListener {
            startActivity(Intent(this, SplashActivity::class.java).apply {
                putExtra("FROM_TEST", true)
            })
        }

        binding.btnNetDebug.setOnClickListener {
            startActivity(NetDebugActivity::class.java)
        }

        binding.recyclerTestButton.setOnClickListener {
            startActivity(RecyclerTestActivity::class.java)
        }

        binding.btnHome.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java).apply {
                putExtra("FROM_TEST", true)
            })
        }

        // Login starts while the views are being set up, not on a button press; btnLogin opens
        // LoginActivity instead.
        aliLoginViewModel.startLogin(this)

        binding.btnLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        // The observer is bound to this activity's lifecycle. A non-null user toasts the nickname
        // and id, and null toasts a logout message; if a value is already set, it is delivered
        // once the activity becomes active.
        UserManager.userLiveData.observe(this) { userInfo ->
            if (userInfo != null) {
                showWarningToast("登录成功， 名字：${userInfo.displayNick}, id:${userInfo.id}")
            } else {
                showWarningToast("退出登录")
            }
        }

        binding.btnOther.setOnClickListener {
            startActivity(OtherTestActivity::class.java)
        }

        binding.btnDialog.setOnClickListener {
            // The list holds factories rather than dialog instances, so each dialog is built only
            // when its turn in the chain comes.
            val list = listOf<() -> BaseDialog<*>>(
                {
                    LoginAgreeDialog()
                },
                {
                    UserAgreeDialog.newInstance()
                },
                {
                    val confirmDialog =
                        ConfirmDialog()
                    confirmDialog.title = "测试"
                    confirmDialog.message = "测试"
                    confirmDialog.setRightButton("测试", dismissOnClick = true)
                    confirmDialog.setLeftButton("算了")
                    confirmDialog
                },
                {
                    MessageDialog().apply {
                        message = "测试"
                        title = "标题"
                        onConfirm = {}
                    }
                },
                {
                    LoadingDialog()
                },
                {
                    val dialog = ProgressDialog()
                    dialog.progress = 40
                    if (dialog.isAdded && !dialog.isStateSaved) {
                        dialog.dismiss()
                    }
                    dialog
                },
                {
                    SelectListDialog.create(
                        listOf("测试1", "测试1"),
                        "标题"
                    ) { _, _ ->

                    }
                })
            showNextDialog(0, list)
        }

        binding.portraitTestButton.setOnClickListener {
        }

        binding.filterTestButton.setOnClickListener {
            startActivity(FilterActivity::class.java)
        }

        binding.recordTestButton.setOnClickListener {
            startActivity(RecordActivity::class.java)
        }
    }


    /**
     * Recursion happens through the dismiss listener rather than a loop. With the seven factories
     * above, index 0 shows LoginAgreeDialog, its dismissal shows index 1, and so on until index 7
     * equals list.size and the call returns, ending the chain.
     */
    fun showNextDialog(index: Int, list: List<() -> BaseDialog<*>>) {
        if (index >= list.size) return
        val dialog = list[index].invoke()
        // The listener is set before show, so it is in place when this dialog is dismissed.
        dialog.onDismissListener = { showNextDialog(index + 1, list) }
        // These two settings override whatever config the dialog's factory produced, making every
        // dialog in the chain closable so the next one can follow.
        dialog.config.cancelable = true
        dialog.config.canceledOnTouchOutside = true
        dialog.show(supportFragmentManager, " test_dialog")
    }
}
