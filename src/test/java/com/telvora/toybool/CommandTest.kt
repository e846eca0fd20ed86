/*
 * Checks that CommandActivity, started while connected, is already finishing and that the saber
 * receives no frame from it.
 */
package com.telvora.toybool

import com.telvora.toybool.ui.activity.CommandActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommandTest {
    private val phone = Phone()

    @After
    fun tearDown() = phone.tearDown()

    @Test
    fun customCommandScreenIsPastItsDateAndClosesAtOnce() {
        phone.connect()
        // Counts the frames already received, so only frames sent after the screen starts would
        // change the count.
        val sent = phone.saber.framesReceived.size
        val command = phone.start(CommandActivity::class.java)
        assertTrue(command.isFinishing)
        // Lets queued work run before the count is compared again.
        phone.idle(500)
        assertEquals(sent, phone.saber.framesReceived.size)
    }
}
