/*
 * Robolectric tests for the sign-in and account screens, run against the server object from
 * AgreedAppTest, which the tests read and seed directly (its issued SMS codes, its users, its
 * WeChat codes). They cover SMS code login with its countdown and code checks, one-key login
 * falling back to the login screen, and WeChat login. They also cover id copying on the user page,
 * logout and account deletion. Actions go through the views: typing, clicks, and in places touch
 * events dispatched through the window. The main looper is then idled, or idleUntil waits for
 * network answers. answerAsWechat plays WeChat's side by sending the response the way the WeChat
 * app would and opening the entry activity that receives it.
 */
package com.evrato.camera.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evrato.camera.AgreedAppTest
import com.evrato.camera.idleUntil
import com.evrato.camera.manager.UserManager
import com.evrato.camera.nextStarted
import com.evrato.camera.repo.net.NetRepo
import com.evrato.camera.signInBySms
import com.evrato.camera.toast
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.PrefsCookieJar

@RunWith(RobolectricTestRunner::class)
class SignInTest : AgreedAppTest() {
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** A finger tap at the centre of [view], dispatched from the window as a touch screen does. */
    private fun Activity.tap(view: View) {
        // Idling first lets pending layout run, so the view's position and size read below are
        // current.
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // These are window coordinates of the view's centre. Dispatching them from the decor view
        // sends the event to whatever is on top at that point, as a real finger would, instead of
        // calling the view directly.
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        // DOWN and UP share one down time, with UP 50 ms later, which reads as a short tap.
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun smsCodeStartsTheSixtySecondCountdownAndThePhoneIsRememberedForTheNextVisit() {
        val login = start(LoginActivity::class.java)
        // the get-code label and the agreement row show
        val label = login.findViewById<TextView>(R.id.send_code_text)!!
        assertEquals("获取验证码", label.text.toString())
        // Before any number is typed, the label is drawn fully opaque.
        assertEquals(255, Color.alpha(label.currentTextColor))
        // A height above zero shows the agreement row was laid out and is visible.
        assertTrue(login.findViewById<View>(R.id.layoutLoginAgree)!!.height > 0)
        login.type(R.id.etPhone, "13800000001")
        val send = login.findViewById<View>(R.id.layout_verify_code)!!
        send.performClick()
        idleUntil { login.findViewById<View>(R.id.countdown_view)!!.visibility == View.VISIBLE }
        // The server issued a six-digit code for that number.
        assertEquals(6, server.smsCode("13800000001")!!.length)
        assertFalse(send.isClickable)
        // Either value is accepted because a second may already have ticked between the send and
        // this check.
        assertTrue(login.text(R.id.countdown_view) in setOf("59s", "60s"))

        // Advancing the main looper 61 seconds runs every countdown tick. After that the send area
        // is clickable again and its label has changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(send.isClickable)
        assertEquals("重新获取", login.text(R.id.send_code_text))

        // A new login screen is prefilled with the number used before, so the number was stored
        // beyond the first activity.
        assertEquals("13800000001", start(LoginActivity::class.java).text(R.id.etPhone))
    }

    @Test
    fun loginWithPhoneAndCodeStaysOnAWrongCodeAndShowsTheNickOnMine() {
        val home = start(HomeActivity::class.java)
        home.click(R.id.ll_mine)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未登录", home.text(R.id.tvUserName))

        val login = start(LoginActivity::class.java)
        login.type(R.id.etPhone, "13800000002")
        login.click(R.id.layout_verify_code)
        idleUntil { server.smsCode("13800000002") != null }
        val button = login.findViewById<View>(R.id.btnLogin)!!
        // the state set before any typing, then the watcher's answer to a short code
        for (short in listOf(null, "12")) {
            short?.let { login.type(R.id.etVerifyCode, it) }
            // Resetting clears the previous round's toast, so the toast checked below comes from
            // this tap.
            ShadowToast.reset()
            assertFalse(button.isEnabled)
            // The tap is a touch dispatched through the window, so it exercises what a real finger
            // on the disabled button reaches.
            login.tap(button)
            assertEquals("请输入4~6位验证码", toast())
        }
        // The agreement is ticked before a full code is typed, and the button is then enabled.
        login.click(R.id.iv_agree)
        val code = server.smsCode("13800000002")!!
        // Picks a code that surely differs from the issued one: 000000, unless that was the issued
        // code, in which case 111111.
        login.type(R.id.etVerifyCode, if (code == "000000") "111111" else "000000")
        assertTrue(button.isEnabled)
        login.tap(button)
        idleUntil { toast() == "验证码错误" }
        // A wrong code leaves the screen open and nobody signed in.
        assertFalse(login.isFinishing)
        assertNull(UserManager.currentUser)

        login.type(R.id.etVerifyCode, code)
        login.tap(button)
        idleUntil { login.isFinishing }
        assertEquals("登录成功", toast())
        val user = UserManager.currentUser!!
        // The home screen opened before login now shows the default nickname built from the user's
        // id, so it picked up the sign-in without being restarted.
        assertEquals("用户${user.id}", home.text(R.id.tvUserName))
    }

    @Test
    fun oneKeyLoginFromMineIsUnavailableAndOpensTheLoginScreen() {
        val home = start(HomeActivity::class.java)
        home.click(R.id.ll_mine)
        shadowOf(Looper.getMainLooper()).idle()
        home.click(R.id.tvUserName)
        // With one-key login unavailable, tapping the name opens the login screen and explains the
        // switch in a toast.
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("一键登录失败，已切换到其他方式登录", toast())
    }

    @Test
    fun wechatLoginSendsTheAuthRequestAndLogsInWithTheCodeWeChatHandsBack() {
        // The auth request is started toward the com.tencent.mm package, so that package is made
        // present first.
        installWechat()
        val login = start(LoginActivity::class.java)
        login.click(R.id.iv_agree)

        login.click(R.id.btn_login_wx)
        assertEquals("com.tencent.mm", nextStarted().component!!.packageName)
        // A cancelled answer shows the response's error string as a toast, leaves the screen open
        // and signs nobody in.
        answerAsWechat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; errStr = "用户取消" })
        assertEquals("用户取消", toast())
        assertNull(UserManager.currentUser)
        assertFalse(login.isFinishing)

        login.click(R.id.btn_login_wx)
        nextStarted()
        // The server is told which open id this code belongs to before the answer arrives, so the
        // app's exchange of the code finds it.
        server.issueWechatCode("wx-code-1", "wx-open-1")
        answerAsWechat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" })
        idleUntil { UserManager.currentUser != null }
        // The signed-in user's backend record carries the open id tied to the code, which proves
        // the code was exchanged with the server.
        assertEquals("wx-open-1", server.users.users[UserManager.currentUser!!.id]!!.wxOpenId)
        assertTrue(login.isFinishing)
    }

    /** What WeChat does with the user's answer: it opens the app's WXEntryActivity with the response. */
    private fun answerAsWechat(resp: SendAuth.Resp) {
        // MMessageActV2.send starts an intent toward the given package and class. The entry
        // activity is then built from that intent, as if WeChat had handed control back.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            bundle = android.os.Bundle().also {
                // The response writes its fields into the bundle, where the entry activity reads
                // them back.
                resp.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        val entry = start(WXEntryActivity::class.java, nextStarted())
        shadowOf(Looper.getMainLooper()).idle()
        // The entry activity has finished itself by the time the main looper is idle, after
        // passing the response on.
        assertTrue(entry.isFinishing)
    }

    @Test
    fun userPageShowsTheUserAndADoubleTapOnTheIdCopiesIt() {
        signInBySms(server)
        val user = UserManager.currentUser!!
        val page = start(UserActivity::class.java)
        assertEquals(user.id.toString(), page.text(R.id.tv_user_id))
        assertEquals("用户${user.id}", page.text(R.id.tv_user_nickname))
        // The registration time is shown as the exact string the server stored for the user.
        assertEquals(server.users.users[user.id]!!.regTime, page.text(R.id.tv_user_register))
        // A user without membership shows the not-opened label.
        assertEquals("未开通", page.text(R.id.tv_user_vipexpire))

        val row = page.findViewById<View>(R.id.rl_user_id)!!
        val t = SystemClock.uptimeMillis()
        // Two taps 200 ms apart, each a DOWN then an UP 50 ms later, form the double tap. They go
        // straight to the row's dispatchTouchEvent at (5, 5), which lies inside it.
        for (at in listOf(t, t + 200)) {
            row.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            row.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        }
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(user.id.toString(), clip.getItemAt(0).text.toString())
    }

    @Test
    fun logoutClearsTheCookieSessionAndTheSavedUserAndClosesThePage() {
        signInBySms(server)
        // The HTTP client's cookie jar is a PrefsCookieJar; signing in left cookies in its
        // in-memory store.
        val cookies = NetRepo.get().getClientHolder().value.cookieJar as PrefsCookieJar
        assertTrue(cookies.store.memory.isNotEmpty())
        val page = start(UserActivity::class.java)
        page.click(R.id.tv_exit)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertNull(UserManager.currentUser)
        // Logout empties both the in-memory cookie store and the shared preferences that back it.
        assertTrue(cookies.store.memory.isEmpty() && cookies.store.sp.all.isEmpty())
        // Reloading the saved user from storage finds none, so logout also removed the persisted
        // copy, not just the one in memory.
        UserManager.loadSavedUser(app)
        assertNull(UserManager.currentUser)
    }

    @Test
    fun deletingTheAccountAsksForTheSentenceThenDeletesOnTheBackendAndLogsOut() {
        signInBySms(server)
        val id = UserManager.currentUser!!.id
        start(UserActivity::class.java).click(R.id.tvDeleteUser)
        val delete = start(DeleteUserActivity::class.java, nextStarted())

        // Only the beginning of the required sentence is typed; it is rejected and the page stays
        // open.
        delete.type(R.id.edit_input, "我确定要注销")
        delete.click(R.id.tv_certain)
        assertEquals("输入错误!!!", toast())
        assertFalse(delete.isFinishing)

        delete.type(R.id.edit_input, "我确定要注销当前账号")
        delete.click(R.id.tv_certain)
        idleUntil { delete.isFinishing }
        assertNull(UserManager.currentUser)
        // The account is gone on the server too, not just signed out locally.
        assertFalse(server.users.users.containsKey(id))
    }
}
