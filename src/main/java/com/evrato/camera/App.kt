/*
 * Application subclass that publishes itself through the companion object for global context and
 * settings access, restores the saved user, and registers an activity lifecycle watcher built with
 * a three-minute timeout. onCreate always pre-initializes the analytics SDK. The full setup of
 * device id, analytics, crash reporting, the WeChat API and its refresh receiver, and the API
 * callbacks lives in initSdk. onCreate calls initSdk only when the settings show the user has
 * agreed, and a flag makes repeated calls return early.
 */
package com.evrato.camera

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import com.brivaza.base.utils.assertNotNull
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.evrato.camera.manager.AppSettings
import com.evrato.camera.manager.UserManager
import com.evrato.camera.module.deviceid.DeviceManager
import com.evrato.camera.open.wx.RegWxReceiver
import com.evrato.camera.ui.activity.SplashActivity
import unnamed.ApiCallbacks
import unnamed.ApiConfig
import unnamed.AppUtils
import unnamed.BackgroundWatcher
import unnamed.CompositeListener
import unnamed.UmengConfig
import unnamed.WxApiHolder
import java.util.concurrent.TimeUnit

class App : Application() {
    companion object {
        /**
         * Null until onCreate runs; the private setter means only this class assigns it.
         */
        var instance: App? = null
            private set

        @JvmStatic
        fun getContext(): Context = instance!!.applicationContext

        @JvmStatic
        val appSettings: AppSettings get() = instance!!.appSetting
    }

    lateinit var appSetting: AppSettings

    /**
     * Makes initSdk do its setup at most once, whether it is called from onCreate or later.
     */
    private var sdkInitialized = false

    override fun onCreate() {
        super.onCreate()
        // getContext() and appSettings use !!, so they throw until this assignment runs;
        // appSettings also needs appSetting set on the next line.
        instance = this
        appSetting = AppSettings(applicationContext)
        // The saved user is restored in onCreate, before the lifecycle watcher and SDK setup.
        listOf(UserManager).forEach { m -> m.loadSavedUser(applicationContext) }

        // Three minutes is 180,000 ms, which fits easily in the Int that BackgroundWatcher takes.
        val loadTimeout = TimeUnit.MINUTES.toMillis(3).toInt()
        registerActivityLifecycleCallbacks(
            BackgroundWatcher(loadTimeout) { activity ->
                // restart from the launch activity so that data is loaded again
                if (activity !is SplashActivity) {
                    activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { launchIntent ->
                        launchIntent.putExtra("KEY_LOAD_DATA", true)
                        // With CLEAR_TOP, if the launch activity is already in the task, the
                        // activities above it are finished rather than a new copy being stacked on
                        // top.
                        launchIntent.putExtra("KEY_ENTER_MAIN", false)
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(launchIntent)
                    }
                }
            }
        )

        Log.e("MobclickAgent", "KEY=${UmengConfig.getKey(applicationContext)}")
        // preInit runs on every launch, agreed or not, while full initialization waits for
        // initSdk.
        UMConfigure.preInit(applicationContext, UmengConfig.getKey(applicationContext), AppUtils.getChannel(applicationContext))
        // Without agreement, nothing below runs here, so initSdk must be called separately once
        // the user agrees.
        if (appSetting.isAgreed) {
            initSdk()
        }

    }


    fun initSdk() {
        if (sdkInitialized) {
            return
        }
        assertNotNull("initSDk")
        // The flag is set before any setup call, so if a later step throws, further calls still
        // return early and do not retry.
        sdkInitialized = true
        DeviceManager.setup(this)
        Log.e("MobclickAgent", "KEY=${UmengConfig.getKey(applicationContext)}")
        UMConfigure.setLogEnabled(true)
        UMConfigure.init(
            applicationContext,
            UmengConfig.getKey(applicationContext),
            AppUtils.getChannel(applicationContext),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        val strategy = CrashReport.UserStrategy(applicationContext)
        strategy.setAppChannel(AppUtils.getChannel(applicationContext))
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
        CrashReport.setIsDevelopmentDevice(applicationContext, false)
        // getContext() depends on instance, which onCreate assigns before this can run.
        WxApiHolder.api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", true)
        WxApiHolder.api.registerApp("YOUR_WX_APP_ID")
        val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        // WeChat sends this broadcast from its own process, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getContext().registerReceiver(RegWxReceiver(), filter, Context.RECEIVER_EXPORTED)
        else getContext().registerReceiver(RegWxReceiver(), filter)
        ApiConfig.callbacks = ApiCallbacks(CompositeListener(listOf(UmengConfig)))
    }
}
