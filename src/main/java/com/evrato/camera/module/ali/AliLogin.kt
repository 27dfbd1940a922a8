/*
 * Runs a phone-number one-key login through the gateway auth SDK's PhoneNumberAuthHelper and turns
 * its outcome into a saved user or a fallback login route. startOneKeyLogin must run first: it
 * creates the helper, sizes a bottom dialog from the screen in dp, registers a custom
 * WeChat/other-login row and a close bar, and asks for a login token. A token is expected to reach
 * loginByAliToken, which exchanges it with the server in viewModelScope. Every outcome, including
 * a switch to WeChat, ends in handleLoginResult, which closes or keeps the auth page according to
 * the result code.
 */
package com.evrato.camera.module.ali

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.resolveThemeAttribute
import com.brivaza.base.utils.showInfoToast
import com.brivaza.base.utils.showSuccessToast
import com.brivaza.base.utils.showWarningToast
import com.brivaza.base.utils.startActivity
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.evrato.camera.App
import com.evrato.camera.manager.UserManager
import com.evrato.camera.model.resp.UserInfo
import com.evrato.camera.module.deviceid.DeviceManager
import com.evrato.camera.repo.net.NetRepo
import com.evrato.camera.ui.activity.LoginActivity
import com.evrato.camera.ui.fragment.WxLoginFragment
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.databinding.ItemWxLoginBinding
import kotlinx.coroutines.launch
import unnamed.AgreementUrls
import unnamed.AliLoginClickListener
import unnamed.AliTokenListener
import unnamed.AliUiClickListener
import com.brivaza.base.vm.BaseViewModel
import unnamed.Logger
import unnamed.ScreenUtils
import unnamed.WxLoginClickListener

/**
 * Open ViewModel that owns the auth helper for one login attempt at a time; each start replaces
 * the helper and recomputes the dialog sizes.
 */
open class AliLogin : BaseViewModel() {

    val logger by lazy { Logger.create("AliLogin", false) }

    /**
     * Reset to false at every startOneKeyLogin, so agreement state never carries over between
     * attempts.
     */
    var protocolChecked = false

    /**
     * Oriented screen size in dp, written only by startOneKeyLogin; width drives the privacy alert
     * and its button widths.
     */
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Set only by startOneKeyLogin; calling handleLoginResult or switchToWxLogin earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper

    /**
     * Hides both loading indicators, then branches on the result: success saves the user and
     * closes the auth page, and failures are routed by code.
     */
    fun handleLoginResult(rest: Rest<UserInfo>) {
        hideLoading()
        mPhoneNumberAuthHelper.hideLoginLoading()
        if (rest.isSuccess) {
            App.getContext().showSuccessToast("登录成功")
            // A successful Rest must carry a value here, because the !! throws on null.
            val user = rest.value!!
            UserManager.saveUser(user, true)
            mPhoneNumberAuthHelper.setAuthListener(null)
            mPhoneNumberAuthHelper.quitLoginPage()
        } else {
            // A blank server message falls back to the generic text, which is used by every toast
            // below.
            val msg = rest.msg.takeIf { it.isNotBlank() } ?: "一键登录失败，已切换到其他方式登录"
            // 一键登录请求失败
            if (rest.code == 10003) {
                // Returns early, so for code 10003 the auth page stays open and its listener stays
                // attached, letting the user retry.
                App.getContext().showInfoToast(msg, true)
                return
            }
            // 10002: 已切换到微信登录
            if (rest.code != 10002) {
                // Code 10001 opens LoginActivity without a warning toast; every other code shows
                // the toast first.
                if (rest.code != 10001) {
                    App.getContext().showWarningToast(msg, true)
                }
                App.getContext().startActivity(LoginActivity::class.java)
            }
            // Every failure that gets past the 10003 check closes the auth page and detaches the
            // listener.
            mPhoneNumberAuthHelper.quitLoginPage()
            mPhoneNumberAuthHelper.setAuthListener(null)
        }
    }

    /**
     * A named function object, so callers needing a () -> Unit can trigger switchToWxLogin for a
     * given activity.
     */
    class SwitchToWxLoginAction(val login: AliLogin, val activity: FragmentActivity) : () -> Unit {
        override fun invoke() {
            login.switchToWxLogin(activity)
        }
    }

    /**
     * Shows the WeChat login fragment, then reports code 10002 so handleLoginResult closes the
     * auth page without a toast or LoginActivity.
     */
    fun switchToWxLogin(activity: FragmentActivity) {
        WxLoginFragment.show(activity.supportFragmentManager)
        handleLoginResult(Rest.fail(code = 10002))
    }

    /**
     * Wraps a lambda in a named () -> Unit class; invoke only forwards to it.
     */
    class LoginAgreeCallback(private val cb: () -> Unit) : () -> Unit {
        override fun invoke() {
            cb()
        }
    }

    /**
     * Order matters: the helper is created with the token listener, configured, cleared of old
     * custom views, given the new views and UI config, and only then asked for a token with a 5000
     * ms timeout, which opens the page.
     */
    fun startOneKeyLogin(activity: FragmentActivity) {
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, AliTokenListener(this))
        mPhoneNumberAuthHelper.reporter.setLoggerEnable(false)
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        protocolChecked = false
        mPhoneNumberAuthHelper.checkEnvAvailable()

        mPhoneNumberAuthHelper.userControlAuthPageCancel()
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(false)
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true)
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true)
        mPhoneNumberAuthHelper.setUIClickListener(
            AliUiClickListener(
                this
            )
        )
        // Clearing all four kinds of registered custom views before the adds below keeps repeated
        // starts from stacking duplicates.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig()
        mPhoneNumberAuthHelper.removePrivacyAuthRegisterViewConfig()
        mPhoneNumberAuthHelper.removePrivacyRegisterXmlConfig()

        // Only API 26 uses BEHIND.
        val authOrientation: Int
        when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.O -> authOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
            else -> authOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Height in px converted to dp, for example 2400 px at density 3 gives 800 dp; this local
        // shadows the field.
        val h = ScreenUtils.getScreenHeight(App.getContext(), true)
        val screenHeight = (h / App.getContext().applicationContext.resources.displayMetrics.density).toInt()
        val density = App.getContext().resources.displayMetrics.density
        // Width is rounded to the nearest dp and a non-positive density counts as 1, for example
        // 1080 px / 2.75 = 392.7, plus 0.5, gives 393.
        val screenWidth =
            (App.getContext().resources.displayMetrics.widthPixels / (if (density <= 0f) 1f else density) + 0.5f).toInt()

        // Used only when the requested orientation below is not one of the listed landscape or
        // portrait values.
        val rotation = activity.windowManager.defaultDisplay.rotation

        // BEHIND defers to the activity's own requested orientation; otherwise sensor portrait is
        // used.
        val orientation = when (authOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND -> activity.requestedOrientation
            else -> authOrientation
        }
        // Landscape values map to ROTATION_90 and portrait values to ROTATION_180, which the
        // switch below treats like ROTATION_0.
        val sysOri = when (orientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> Surface.ROTATION_90
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> Surface.ROTATION_180
            else -> rotation
        }
        // 90 and 270 swap the measured sizes, so 393 x 800 dp in landscape becomes screenWidth 800
        // and screenHeight 393; other values keep them.
        when (sysOri) {
            Surface.ROTATION_0 -> {
                this.screenWidth = screenWidth
                this.screenHeight = screenHeight
            }

            Surface.ROTATION_90 -> {
                this.screenWidth = screenHeight
                this.screenHeight = screenWidth
            }

            Surface.ROTATION_180 -> {
                this.screenWidth = screenWidth
                this.screenHeight = screenHeight
            }

            Surface.ROTATION_270 -> {
                this.screenWidth = screenHeight
                this.screenHeight = screenWidth
            }
        }

        // The dialog takes half the oriented height, and the layout is built from the unit. For
        // a height of 800 dp: dialog 400, unit = 35, button 45, button offset 70, extra row margin
        // 140.
        var dialogHeight = this.screenHeight * 0.5f
        // The dialog height less 50 dp is split into ten units.
        val authWindowNumberUnit = 10
        // For a 600 dp screen: dialog 300, unit (300 - 50) / 10 = 25, and the row margin is 100.
        var unit = ((dialogHeight - 50) / authWindowNumberUnit).toInt()
        // toInt truncates, so a 25 unit gives a 32 dp button, not 33.
        var loginBtnHeight = (unit * 1.3).toInt()

        // Adds the custom row under the key "other_login", with the hidden WeChat button and the
        // other-login text.
        mPhoneNumberAuthHelper.addAuthRegistViewConfig(
            "other_login", AuthRegisterViewConfig.Builder()
                .setView(
                    ItemWxLoginBinding.inflate(LayoutInflater.from(activity))
                        .apply {
                        btnLoginByWx.layoutParams.apply {
                            // Layout params take pixels, so the dp height is converted.
                            height = dpToPx(loginBtnHeight)
                            btnLoginByWx.layoutParams = this
                        }
                        // The WeChat button is hidden but still gets its click listener below.
                        btnLoginByWx.isGone = true
                        btnLoginByWx.setOnClickListener(WxLoginClickListener(this@AliLogin, activity, this))

                        // Passes 0 here and 1 from the close button, so the shared listener class
                        // can tell the two taps apart.
                        tvLoginByOther.setOnClickListener(AliLoginClickListener(this@AliLogin, 0))

                        root.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Margin unit * 4 puts this row below the login button, which ends at unit *
                            // 2 + unit * 1.3.
                            setMargins(0, dpToPx((unit * 4)), 0, 0)
                            addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                        }
                    }.root
                )
                .setRootViewId(0)
                .build()
        )

        // Adds the top bar layout, whose close button is wired once the SDK creates the view.
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder()
            .setLayout(
                R.layout.custom_port_dialog_action_bar,
                object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        findViewById<View>(R.id.btn_close).setOnClickListener(AliLoginClickListener(this@AliLogin, 1))
                    }
                })
            .build())

        // Resolved once from the theme and reused for the agreement link text and the alert
        // content.
        val linkColor = resolveThemeAttribute(android.R.attr.textColorLink, activity)
        // Layout values reuse the unit: the login button starts at unit * 2 and is loginBtnHeight
        // tall, matching the row margin above. The privacy alert asks for agreement before it logs
        // in.
        mPhoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                // 协议页相关
                .setAppPrivacyOne("《用户隐私协议》", AgreementUrls.privacyUrl(activity))
                .setAppPrivacyTwo("《用户协议》", AgreementUrls.userAgreementUrl(activity))
                .setAppPrivacyColor(Color.GRAY, linkColor)
                .setProtocolAction("com.brivaza.base.web")
                // 标题相关
                .setNavHidden(true)
                // 登录按钮相关
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setPrivacyOffsetY_B(5)
                .setNumFieldOffsetY(20)
                .setNumberSizeDp(23)
                .setSloganHidden(true)
                .setLogBtnOffsetY(unit * 2)
                .setLogBtnHeight(loginBtnHeight)
                .setLogBtnText("手机号一键登录")
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSizeDp(16)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                // 弹窗模式相关
                .setDialogHeight(dialogHeight.toInt())
                .setDialogBottom(true)
                .setScreenOrientation(authOrientation)
                // 隐私协议二次弹窗
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .setPrivacyAlertMaskAlpha(0.7f)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertBackgroundColor(resolveThemeAttribute(R.attr.colorSurface, activity))
                .setPrivacyAlertTitleContent("请阅读并同意以下条款")
                .setPrivacyAlertTitleTextSize(20)
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertWidth((this.screenWidth * 0.9).toInt())
                .setPrivacyAlertHeight(dpToPx(80))
                .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10))
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentColor(linkColor)
                .setPrivacyAlertContentBaseColor(Color.GRAY)
                .setPrivacyAlertContentHorizontalMargin(15)
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                .setPrivacyAlertContentVerticalMargin(10)
                .setPrivacyAlertBtnWidth((this.screenWidth * 0.6).toInt())
                .setPrivacyAlertBtnHeigth(dpToPx(16))
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnBackgroundImgDrawable(
                    try {
                        // Any exception while loading the drawable passes null to the builder, so
                        // the alert still builds.
                        activity.resources.getDrawable(R.drawable.bg_blue_r10dp, activity.theme)
                    } catch (e: Exception) {
                        null
                    }
                )
                .setPrivacyAlertBtnContent("同意并登录")
                .create()
        )

        // 一步启动授权页
        mPhoneNumberAuthHelper.getLoginToken(activity, 5000)
    }

    /** [startOneKeyLogin] under the names its callers use. */
    fun startLogin(activity: FragmentActivity) = startOneKeyLogin(activity)

    /**
     * Same as startLogin: both run startOneKeyLogin.
     */
    fun login(activity: FragmentActivity) = startOneKeyLogin(activity)

    /**
     * On the home page: a user who is not logged in is offered the one-key login, whose page asks
     * for the agreement.
     */
    fun checkProtocol(fragment: Fragment) {
        // requireActivity throws IllegalStateException if the fragment is not attached; logged-in
        // users never see the auth page.
        if (!UserManager.isLoggedIn()) startOneKeyLogin(fragment.requireActivity())
    }

    /**
     * The launch is tied to viewModelScope, so an exchange still running is cancelled when the
     * ViewModel is cleared.
     */
    fun loginByAliToken(token: String) {
        viewModelScope.launch { awaitLoginByAliToken(token) }
    }

    suspend fun awaitLoginByAliToken(token: String) {
        // Reuses the shared NetRepo, creating and storing one on first use.
        val netRepo = NetRepo.instance ?: NetRepo(true).also {
            NetRepo.instance = it
        }
        // Device info is sent with the token on every exchange.
        val deviceInfo = DeviceManager.getDeviceInfo(App.getContext())
        var rest = netRepo.loginByAliToken(token, deviceInfo)
        // Any failure is rewrapped as code 10003 with a network hint, keeping the original error
        // and its text, so handleLoginResult shows an info toast and leaves the page open.
        if (!rest.isSuccess) {
            val error = rest.toString()
            rest = Rest.fail(rest.error, 10003, "一键登录失败，请检查网络后重试或者选择其他登录方式", error)
        }
        handleLoginResult(rest)
    }


}
