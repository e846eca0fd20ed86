/*
 * Robolectric tests of the sound font screen and the dialog a row opens, run against the simulated
 * saber that Phone holds. open() goes from the main screen to AudioActivity and waits until the
 * list has the expected number of rows and has stopped loading. Tests then click rows and dialog
 * buttons, and compare the frames the saber received, the row names, toasts, button drawables and
 * the values kept in appViewModel.mSp. A starred font ends its name with an asterisk and stands at
 * the top of the list.
 */
package com.telvora.toybool

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.AudioActivity
import com.telvora.toybool.ui.fragment.AudioLookFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SoundFontsTest {
    private val phone = Phone()
    private lateinit var screen: AudioActivity
    /**
     * Looked up again on each use, so after recreate it reads the new screen's list.
     */
    private val list get() = screen.findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * The saber's default ten fonts as names(list) gives them: the five starred ones first, with
     * an asterisk, then the rest.
     */
    private val saberList = listOf("Hero*", "Shadow*", "Ancient*", "Rogue*", "Guardian*", "Hunter", "Knight",
        "Temple", "Storm", "Echo")

    @After
    fun tearDown() = phone.tearDown()

    private fun open(main: Activity, rows: Int = 10) {
        later()
        phone.click(main, R.id.rl_sound)
        screen = phone.next()
        // The longer wait covers a list read from the saber. The loading flag must also be clear,
        // so a list that merely has enough rows while still loading does not pass.
        assertTrue(phone.waitFor(10000) { list.adapter!!.itemCount == rows && !screen.isDataLoading })
    }

    /**
     * Found by tag on each call, since a rebuilt screen holds a new fragment.
     */
    private fun look() = screen.supportFragmentManager.findFragmentByTag("AudioLookFragment") as AudioLookFragment

    @Test
    fun readsTheListFromTheSaberOnceAndThenShowsTheSavedOne() {
        val main = phone.connect()
        open(main)
        assertEquals(saberList, names(list))
        // The first read stores 1 as the saved list's code.
        assertEquals(1, appViewModel.mSp.getInt("audio_file_code"))
        assertTrue("55AA06031900000000AA" in phone.saber.framesReceived)
        phone.close(screen)

        val from = phone.saber.framesReceived.size
        // Unlike the first visit, which sent 19 among its frames, the second visit sends only 18,
        // yet shows the same ten names from what was saved.
        open(main)
        assertEquals(saberList, names(list))
        assertEquals(listOf("55AA06031800000000AA"), phone.framesFrom(from))
    }

    @Test
    fun aRebuiltScreenShowsTheOpenFontAgain() {
        open(phone.connect())
        row(list, "Echo").performClick()
        phone.idle()
        // Echo is the tenth row, so its dialog title is 10 both before and after the activity is
        // rebuilt.
        screen = phone.recreate(screen)
        assertEquals("10", look().requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aListEndedWithAFailureStatusIsNotSavedAndSaysFailure() {
        val main = phone.connect()
        // With the saber silent, the test writes the saber's side itself, frame by frame.
        phone.saber.setSilent(true)
        later()
        phone.click(main, R.id.rl_sound)
        screen = phone.next()
        phone.saber.sendRaw("55AA06031801000000AA")
        assertTrue(phone.waitFor { "55AA06031900000000AA" in phone.saber.framesReceived })
        // The closing frame, carrying the failure status, goes out only after the app has asked
        // with the 19 frame.
        phone.saber.sendRaw("55AA064A0002000000AA")
        assertTrue(phone.waitFor { phone.lastToast() == string(R.string.failure) })
        // Nothing was saved, so the stored code reads -1.
        assertEquals(-1, appViewModel.mSp.getInt("audio_file_code"))
    }

    @Test
    fun aFontShowsItsSoundsWithTheirFramesStarsAndSendsExitOnClosing() {
        open(phone.connect())
        val from = phone.saber.framesReceived.size
        row(list, "Echo").performClick()
        phone.idle()
        val dialog = look()
        val view = dialog.requireView()
        assertEquals("10", view.findViewById<TextView>(R.id.title).text.toString())
        val sounds = rows(view.findViewById(R.id.recycler_view))
        // The dialog shows 13 sound rows; only the first and the last are clicked.
        assertEquals(13, sounds.size)
        assertEquals(listOf(string(R.string.hum), string(R.string.blst)),
            sounds.take(2).map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        sounds[0].findViewById<View>(R.id.iv_next).performClick()
        sounds[0].findViewById<View>(R.id.iv_stop).performClick()
        sounds[12].findViewById<View>(R.id.iv_next).performClick()
        sounds[12].findViewById<View>(R.id.iv_stop).performClick() // Swing L has no stop frame
        // The four frames may not all be there when the clicks return, so the test waits for them.
        assertTrue(phone.waitFor { phone.framesFrom(from).size == 4 })
        // Each frame carries 0A, Echo's code 10, which the title shows and which the download test
        // finds among the starred codes.
        assertEquals(listOf("55AA0603010A000000AA", "55AA0603030A000000AA", "55AA0603040A000000AA", "55AA06031B0A000000AA"),
            phone.framesFrom(from))

        later()
        view.findViewById<View>(R.id.mark).performClick()
        phone.idle()
        // Starring moves Echo to the top with an asterisk; unstarring below sends it back to the
        // end.
        assertEquals("Echo*", names(list)[0])
        assertEquals(string(R.string.star), phone.lastToast())
        assertEquals(R.drawable.ic_small_select, drawableOf(view.findViewById(R.id.iv_mark)))
        // Starring also turns the download button blue; the download test sees it white again
        // after the ack.
        assertEquals(R.drawable.shape_rect_blue_r15, drawableOf(screen.findViewById(R.id.btn_download)))
        later()
        view.findViewById<View>(R.id.mark).performClick()
        phone.idle()
        assertEquals("Echo", names(list).last())
        assertEquals(string(R.string.unstar), phone.lastToast())

        view.findViewById<View>(R.id.iv_exit).performClick()
        // Closing the dialog sends one more frame, again carrying Echo's 0A.
        assertTrue(phone.waitFor { phone.saber.framesReceived.last() == "55AA0603B40A000000AA" })
        assertFalse(dialog.isAdded)
        row(list, "Storm").performClick()
        phone.idle()
        // Storm, the ninth row, opens a fresh dialog titled 9 once the first one is gone.
        assertEquals("9", look().requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun atMost25StarredFontsAndNoDownloadOfMore() {
        val main = phone.connect()
        // 26 starred fonts plus E27 make the 27 rows that open waits for, already one over the
        // limit of 25.
        saveList("audio_file_code", "audio_data", starred = 26)
        open(main, rows = 27)
        row(list, "E27").performClick()
        phone.idle()
        later()
        look().requireView().findViewById<View>(R.id.mark).performClick()
        phone.idle()
        assertEquals(string(R.string.max_over_tip), phone.lastToast())
        // The refused star leaves E27 at the end, without an asterisk.
        assertEquals("E27", names(list).last())
        look().requireView().findViewById<View>(R.id.iv_exit).performClick()

        val from = phone.saber.framesReceived.size
        phone.click(screen, R.id.btn_download)
        confirm(phone, string(R.string.sound_download_tip))
        assertTrue(phone.waitFor { phone.lastToast() == string(R.string.no_more_than_25) })
        // The extra time lets any late frame arrive before the check that download sent none.
        phone.idle(500)
        assertEquals(emptyList<String>(), phone.framesFrom(from))
    }

    @Test
    fun downloadSendsTheStarredCodesAndResetsTheButtonAfterTheAck() {
        open(phone.connect())
        row(list, "Echo").performClick()
        phone.idle()
        later()
        look().requireView().findViewById<View>(R.id.mark).performClick()
        look().requireView().findViewById<View>(R.id.iv_exit).performClick()

        phone.click(screen, R.id.btn_download)
        confirm(phone, string(R.string.sound_download_tip))
        // Code 10 leads, then the five default starred codes, and 19 zero bytes fill the frame to
        // 25 slots, the same limit the previous test enforces.
        val frame = "55AA1BB301" + "0A0102030405" + "00".repeat(19) + "AA"
        assertTrue(phone.waitFor { phone.lastToast() == string(R.string.successful) && frame in phone.saber.framesReceived })
        // The white drawable and a false audio_upload show that the button was reset once the
        // saber acked.
        assertEquals(R.drawable.shape_rect_white_r15, drawableOf(screen.findViewById(R.id.btn_download)))
        assertFalse(appViewModel.mSp.getBoolean("audio_upload"))
        assertEquals(listOf(10, 1, 2, 3, 4, 5), phone.saber.fonts.filter { it.starred }.map { it.code })
    }

    @Test
    fun resetSendsTheResetFrameAndReadsTheListAgain() {
        open(phone.connect())
        val from = phone.saber.framesReceived.size
        phone.click(screen, R.id.btn_reset)
        confirm(phone, "Perform this operation to restore the optical effect factory Settings")
        assertTrue(phone.waitFor(10000) { appViewModel.mSp.getInt("audio_file_code") == 2 })
        // Reset sends 17, then the screen reads the list again with 18 and 19, and the stored code
        // becomes 2 where the first read left 1.
        assertEquals(listOf("55AA06031700000000AA", "55AA06031800000000AA", "55AA06031900000000AA"), phone.framesFrom(from))
        assertEquals(saberList, names(list))
    }
}
