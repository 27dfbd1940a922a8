/*
 * Drives UserManager against a local backend. A signed-in user survives a successful refresh and
 * also a refresh that fails because the server is gone. Only a 403 from a restarted server, which
 * has lost the session, clears currentUser. The loggedOut LiveData is watched throughout: that
 * drop posts no true, while an explicit logout does.
 */
package com.evrato.camera.manager

import androidx.lifecycle.Observer
import backend.BackendServer
import com.evrato.camera.signInBySms
import com.evrato.camera.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    /**
     * A var because the test swaps in a restarted server on the same port; stop() then stops
     * whichever server is current.
     */
    private var server = startBackend()

    @Before
    fun loggedOut() {
        if (UserManager.isLoggedIn()) UserManager.logout()
    }

    @After
    fun stop() {
        if (UserManager.isLoggedIn()) UserManager.logout()
        server.stop()
    }

    @Test
    fun refreshKeepsTheUserUnlessTheServerAnswers403AndOnlyALogoutIsSignalled() {
        val signals = ArrayList<Boolean>()
        val watch = Observer<Boolean> { signals.add(it) }
        UserManager.loggedOut.observeForever(watch)
        signInBySms(server)
        val user = UserManager.currentUser!!
        assertTrue(runBlocking { UserManager.refreshUser() }.isSuccess)
        assertEquals(user, UserManager.currentUser)

        // The port is parsed from a base URL ending in ":port/", so the restarted server listens
        // where the client already points.
        val port = server.baseUrl.substringAfterLast(':').trimEnd('/').toInt()
        server.stop()
        assertFalse(runBlocking { UserManager.refreshUser() }.isSuccess)
        assertEquals(user, UserManager.currentUser)

        // Restarted, the server has lost the session: the saved user is stale.
        server = BackendServer(port).start()
        assertEquals(403, runBlocking { UserManager.refreshUser() }.code)
        assertNull(UserManager.currentUser)
        assertFalse(true in signals)

        signInBySms(server)
        UserManager.logout()
        UserManager.loggedOut.removeObserver(watch)
        assertEquals(true, signals.last())
    }
}
