/*
 * Tests LightActivity, which is started directly on a connected Phone without starting the server.
 * Setup waits up to 10 s for all 12 rows and for loading to end. Each test then taps rows, the
 * LightLookFragment dialog and the screen's buttons, and compares the hex frames the fake saber
 * received. Texts are checked as literal English strings rather than resource lookups.
 */
package com.telvora.toybool

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.LightActivity
import com.telvora.toybool.ui.fragment.LightLookFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The light effects screen, which opens from its manifest entry only. */
@RunWith(RobolectricTestRunner::class)
class LightScreenTest {
    private val phone = Phone()
    private lateinit var screen: LightActivity
    private val list get() = screen.findViewById<RecyclerView>(R.id.recycler_view)

    @Before
    fun open() {
        phone.connect()
        screen = phone.start(LightActivity::class.java)
        assertTrue(phone.waitFor(10000) { list.adapter!!.itemCount == 12 && !screen.isDataLoading })
    }

    @After
    fun tearDown() = phone.tearDown()

    /**
     * Nullable because the dialog is found by tag and need not be present.
     */
    private fun look() = screen.supportFragmentManager.findFragmentByTag("LightLookFragment") as LightLookFragment?

    private fun tap(id: Int) {
        // Waits out the tap guard first, since dialog buttons are tapped one after another.
        later()
        look()!!.requireView().findViewById<View>(id).performClick()
        phone.idle()
    }

    @Test
    fun readsTheListAndItsDialogStarsAndSendsExitForEachEffect() {
        assertEquals(listOf("Stable*", "Unstable*", "Pulse*", "Flicker*", "Fire*", "Rainbow*",
            "Breathe", "Lightning", "Sparkle", "Scan", "Glitch", "Candle"), names(list))
        assertEquals(1, appViewModel.mSp.getInt("light_file_code"))

        row(list, "Sparkle").performClick()
        phone.idle()
        tap(R.id.iv_select)
        assertEquals("Sparkle*", names(list)[0])
        assertEquals("Star", phone.lastToast())
        tap(R.id.iv_exit)
        // Closing the dialog sends an exit frame for the open effect, so the test polls for it
        // rather than checking at once.
        assertTrue(phone.waitFor { phone.saber.framesReceived.last() == "55AA0602B409000000AA" })

        row(list, "Scan").performClick()
        phone.idle()
        // Scan's title is 10, and its exit frame differs from Sparkle's where 09 becomes 0A.
        assertEquals("10", look()!!.requireView().findViewById<TextView>(R.id.title).text.toString())
        tap(R.id.iv_exit)
        assertTrue(phone.waitFor { phone.saber.framesReceived.last() == "55AA0602B40A000000AA" })
    }

    @Test
    fun downloadsTheStarredCodesAndResetReadsTheListAgain() {
        phone.click(screen, R.id.btn_download)
        confirm(phone, "Execute this operation,the lower system will reboot.")
        // The starred codes fill a run of 18 byte pairs padded with 00, so six starred rows give 6
        // codes and 12 pads.
        val download = "55AA1402A0" + "010203040506" + "00".repeat(12) + "AA"
        assertTrue(phone.waitFor { phone.saber.framesReceived.last() == download })

        // Frames from this index on belong to the reset.
        val from = phone.saber.framesReceived.size
        phone.click(screen, R.id.btn_reset)
        confirm(phone, "Perform this operation to restore the optical effect factory Settings")
        // The reset counts as done once the stored file code becomes 3.
        assertTrue(phone.waitFor(10000) { appViewModel.mSp.getInt("light_file_code") == 3 })
        assertEquals(listOf("55AA06020700000000AA", "55AA06020800000000AA", "55AA06020A00000000AA"), phone.framesFrom(from))
        assertEquals(12, names(list).size)
    }
}
