/*
 * Tests SendThrottle's sixty-second cooldown and its hourly send count. Past sends are set up by
 * writing last_send_ts, record_time and send_times straight into the "vfl__" preferences, and a
 * new SendThrottle then reads them.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SendThrottleTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("vfl__", 0)

    private fun sentAgo(millis: Long) = prefs.edit().putLong("last_send_ts", System.currentTimeMillis() - millis).commit()

    @Test
    fun theCooldownIsSixtySecondsFromTheLastSend() {
        val throttle = SendThrottle(app)
        assertEquals(0L, throttle.getRemainingCooldown())
        throttle.updateRecordTime("13800000001")
        // The range leaves room for the milliseconds that pass between the update and the read.
        assertTrue(throttle.getRemainingCooldown() in 59_000L..60_000L)

        sentAgo(45_000)
        // 45 s ago leaves 60,000 − 45,000 = 15,000 ms, less whatever time elapses before the read.
        assertTrue(SendThrottle(app).getRemainingCooldown() in 14_000L..15_000L)
        sentAgo(61_000)
        assertEquals(0L, SendThrottle(app).getRemainingCooldown())
    }

    @Test
    fun sendsAreCountedWithinAnHourAndTheCountRestartsAfterIt() {
        val now = System.currentTimeMillis()
        // A record 45 minutes old is within the hour, so a send raises the count from 5 to 6.
        prefs.edit().putLong("record_time", now - TimeUnit.MINUTES.toMillis(45)).putInt("send_times", 5).commit()
        SendThrottle(app).updateRecordTime("13800000001")
        assertEquals(6, prefs.getInt("send_times", 0))

        // A record two hours old is past the hour: the count restarts at 1, and record_time moves
        // to the moment of this send.
        prefs.edit().putLong("record_time", now - TimeUnit.HOURS.toMillis(2)).commit()
        SendThrottle(app).updateRecordTime("13800000001")
        assertEquals(1, prefs.getInt("send_times", 0))
        assertTrue(prefs.getLong("record_time", 0) >= now)
    }
}
