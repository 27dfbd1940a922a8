/*
 * Throttles code sends using values kept in shared preferences: a send count within an hourly
 * window, the last phone, and the last send time behind a 60-second cooldown. The no-argument
 * updateRecordTime resets the count once the stored window start is more than an hour old, and the
 * phone overload runs it before counting a send.
 */
package unnamed

import android.content.Context

import com.brivaza.base.utils.SpManager
import com.brivaza.base.utils.Time

import java.util.concurrent.TimeUnit

class SendThrottle(val context: Context) {
    private val prefs = SpManager("vfl__", context)
    private var lastRecordTime: Long = prefs.get<Long>("record_time", 0L) ?: 0L

    private var sendTimes: Int = prefs.get<Int>("send_times", 0) ?: 0
    private var lastSendTs: Long = prefs.get<Long>("last_send_ts", 0L) ?: 0L
    var lastPhone: String = prefs.get<String>("last_phone", "") ?: ""
        private set

    init {
        updateRecordTime()
    }

    fun updateRecordTime() {
        val currentTime = Time.now()

        // Within 30 minutes of the known window start no reset is possible, so the preference read
        // is skipped.
        if (currentTime - lastRecordTime < TimeUnit.MINUTES.toMillis(30)) return

        val recordedTime = prefs.get<Long>("record_time", 0L) ?: 0L
        val timeDiff = currentTime - recordedTime

        if (timeDiff > TimeUnit.HOURS.toMillis(1)) {
            val editor = prefs.sp.edit()
            print("put long")
            editor.putLong("record_time", currentTime)
            editor.commit()
            sendTimes = 0
            lastRecordTime = currentTime
        }
    }

    /** Records a code sent to this phone: its cooldown starts now, and the send is counted. */
    fun updateRecordTime(phone: String) {
        updateRecordTime()
        lastSendTs = Time.now()
        lastPhone = phone
        sendTimes++
        prefs.sp.edit()
            .putLong("last_send_ts", lastSendTs)
            .putString("last_phone", phone)
            .putInt("send_times", sendTimes)
            .commit()
    }

    fun getRemainingCooldown(): Long {
        val now = Time.now()
        val elapsed = now - lastSendTs

        // A send 15,000 ms ago leaves 45,000 ms, and a send 60 s or more ago gives 0.
        return maxOf(0L, 60000L - elapsed)
    }
}
