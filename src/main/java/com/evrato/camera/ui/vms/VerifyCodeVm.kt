/*
 * Drives a send-code button through State. A tap sets LOADING. A successful request records the
 * send in SendThrottle and starts a countdown in COUNTER, and the timer's end sets SUCCESS. A
 * failed request, or a cooldown of one second or less, returns to INITED. countdown carries the
 * seconds left for display, and the timer is cancelled when the ViewModel is cleared.
 */
package com.evrato.camera.ui.vms

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.base.utils.log
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.repo.net.NetRepo
import com.evrato.tianya.camera.databinding.LayoutVerifyCodeBinding
import kotlinx.coroutines.launch
import unnamed.SendThrottle
import unnamed.VerifyCodeStateObserver
import kotlin.math.ceil

/**
 * 获取验证码vm
 */
class VerifyCodeVm : ViewModel() {
    enum class State {
        INITED, SUCCESS, LOADING, COUNTER
    }

    /**
     * 0: 登录或注册发送验证码
     * 1: 注册时发送验证码
     * 2: 登录时发送验证码
     */
    enum class VerifyType(val value: Int) {
        LOGIN_OR_REGISTER(0), REGISTER(1), LOGIN(2), BIND(3)
    }

    val state = MutableLiveData(State.INITED)
    val countdown = MutableLiveData(0)

    /**
     * The `when` numbering of [State] that VerifyCodeStateObserver switches on: INITED 1, SUCCESS 2,
     * COUNTER 3; LOADING has no case of its own.
     */
    object StateSwitchMap {
        // Indexed by State ordinal, so reordering or inserting State constants shifts every case.
        @JvmField
        val stateSwitchMap = intArrayOf(1, 2, 0, 3)
    }

    /**
     * Wires a send-code button: its look follows [state], the countdown shows in countdownView, and
     * a tap sends a code of [type] to the number [phone] gives at that moment.
     */
    fun bind(activity: AppCompatActivity, binding: LayoutVerifyCodeBinding, phone: () -> String, type: VerifyType) {
        // Both observers follow the activity's lifecycle; each call to bind adds another pair.
        state.observe(activity, VerifyCodeStateObserver(binding, activity))
        countdown.observe(activity) { binding.countdownView.text = "${it}s" }
        binding.sendLayout.setOnClickListener {
            // Set before the request starts so the button shows loading at once.
            state.value = State.LOADING
            viewModelScope.launch { getVerifyCode(phone(), type, activity) }
        }
    }

    private var timer: CountDownTimer? = null
    private var limiter: SendThrottle? = null

    override fun onCleared() {
        timer?.cancel()
        timer = null
    }

    /**
     * Created on first use with that call's context; contexts passed later are ignored.
     */
    fun getLimiter(context: Context): SendThrottle {
        if (limiter == null) {
            limiter = SendThrottle(context)
        }
        return limiter!!
    }

    /**
     * 倒计时
     */
    fun startCountdown(context: Context) {
        // Milliseconds left come from the limiter; at 1000 or less no timer starts and the button
        // goes straight back to INITED.
        val remain = getLimiter(context).getRemainingCooldown()
        if (remain <= 1000) {
            state.value = State.INITED
            return
        }

        countdown.value = (remain / 1000).toInt()
        state.value = (State.COUNTER)

        val newTimer = object : CountDownTimer(remain, 1000L) {
            override fun onFinish() {
                countdown.value = 0
                state.value = (State.SUCCESS)
                log("onFinish")
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounded up, so 2300 ms left shows 3.
                countdown.value =
                    ceil(millisUntilFinished / 1000F).toInt()
            }
        }
        // The new timer starts before the old one is cancelled, and only the latest is kept for
        // onCleared to cancel.
        newTimer.start()
        timer?.cancel()
        timer = newTimer
    }

    /**
     * @param phone  手机号
     * @param type  0：登录或注册发送验证码 1：注册时发送验证码 2：登录时发送验证码
     */
    suspend fun getVerifyCode(phone: String, type: VerifyType, context: Context) {
        val repo = NetRepo.getInstance()
        val rest = repo.getVerifyCode(phone, type.value)
        // Success records the send for this phone before startCountdown reads the cooldown;
        // failure returns to INITED so the button can be tapped again, and shows the server
        // message.
        if (rest.isSuccess) {
            getLimiter(context).apply {
                updateRecordTime(phone)
            }
            startCountdown(context)
        } else {
            state.value = (State.INITED)
            context.showWarningToast(rest.msg)
        }
    }
}
