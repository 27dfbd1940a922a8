/*
 * Phone and verify-code login screen. initViews hides the WeChat button and wires it, the login
 * button and its mask. It binds VerifyCodeVm to the phone field, prefills the last phone from the
 * limiter, starts its countdown and observes login results. A non-null UserManager.userInfo closes
 * the screen. The login and WeChat buttons both go through LoginAgreementBinder.onClick with an
 * action object. LoginSubmitAction calls back into submitLogin, which reads both fields and passes
 * them to loginByVerifiyCode.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.assertNotNull
import com.brivaza.base.utils.showErrorToast
import com.brivaza.base.utils.showToast
import com.brivaza.base.utils.toJson
import com.evrato.camera.App
import com.evrato.camera.manager.UserManager
import com.evrato.camera.ui.vms.VerifyCodeVm
import com.evrato.tianya.camera.databinding.ActivityLoginBinding
import unnamed.LoginActivityVm
import unnamed.LoginAgreementBinder
import unnamed.LoginMaskClickListener
import unnamed.PageStyle

class LoginActivity : VBActivity<ActivityLoginBinding>() {

    override fun getPageStyle(): PageStyle {
        return PageStyle.DEFAULT
    }

    private val loginViewModelLazy by viewModels<LoginActivityVm>()
    private val verifyCodeViewModelLazy by viewModels<VerifyCodeVm>()


    override fun initViews(savedInstanceState: Bundle?) {

        val agreeBinder = LoginAgreementBinder(binding.layoutLoginAgree)
        binding.btnLoginWx.visibility = View.GONE
        binding.btnLoginWx.setOnClickListener {
            agreeBinder.onClick(this@LoginActivity, LoginWxAction(this@LoginActivity))
        }

        //输入4~6位验证码才允许登录
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len = s?.length ?: 0

                // btnLogin and btnLoginMask are kept in opposite enabled states: 5 characters
                // enables btnLogin and disables the mask, while 3 or 7 does the reverse.
                val enabled = len in 4..6
                binding.btnLogin.isEnabled = enabled
                binding.btnLoginMask.isEnabled = !enabled
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Matches the empty field (length 0, outside 4..6) before any text change fires.
        binding.btnLogin.isEnabled = false
        binding.btnLoginMask.isEnabled = true
        binding.btnLoginMask.setOnClickListener(LoginMaskClickListener(this))
        binding.btnLogin.setOnClickListener {
            agreeBinder.onClick(this@LoginActivity, LoginSubmitAction(this@LoginActivity))
        }

        verifyCodeViewModelLazy.bind(
            this,
            binding.layoutVerifyCode,
            { binding.etPhone.text.toString() },
            VerifyCodeVm.VerifyType.LOGIN_OR_REGISTER
        )

        val vm = verifyCodeViewModelLazy
        // A non-empty lastPhone is written into the phone field; an empty one leaves the field as
        // it is.
        vm.getLimiter(this).lastPhone.let {
            if (it.isNotEmpty()) {
                binding.etPhone.setText(it)
            }
        }
        vm.startCountdown(this)
        loginViewModelLazy.init(this)
        loginViewModelLazy.load.observe(this) { ret ->
            if (!ret.isSuccess) {
                // Only failed results show a toast, using ret.msg.
                showErrorToast(ret.msg)
            }
        }
        UserManager.userInfo.observe(this) { info ->
            if (info != null) {
                assertNotNull(info.toJson())
                App.getContext().showToast("登录成功")
                finish()
            }
        }
    }

    fun submitLogin() {
        val model = loginViewModelLazy
        val phone = binding.etPhone.text.toString()
        val verifyCode = binding.etVerifyCode.text.toString()

        model.loginByVerifiyCode(phone, verifyCode)
    }
}
