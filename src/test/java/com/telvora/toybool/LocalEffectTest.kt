/*
 * Covers the local effects tab of BladeEffectActivity, the LocalEffectFragment on the screen's
 * first page, against the Phone helper's fake saber. The top-level helpers are also used by
 * LightScreenTest: rows lays a list out so every row has a view, names and row read it as the user
 * sees it, later waits out the tap guard, confirm accepts a confirmation and saveList seeds a
 * stored list. Each test opens the screen from a connected main screen, then acts on rows, the
 * effect dialog or the download and reset buttons. It then checks the list, toasts, stored
 * preferences and the frames the saber received.
 */
package com.telvora.toybool

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.bean.LightData
import com.telvora.toybool.ui.activity.BladeEffectActivity
import com.telvora.toybool.ui.fragment.BladeEffectFragment
import com.telvora.toybool.ui.fragment.LightLookFragment
import com.telvora.toybool.ui.fragment.LocalEffectFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.telvora.base_lib.R as BaseR

/** The rows of an effect or sound font list, top to bottom (all of them laid out). */
internal fun rows(list: RecyclerView): List<View> {
    // Exact specs force a full layout at 1080 by 20000 px. A RecyclerView lays out rows only
    // inside its bounds, so the height must cover every row, such as the 20 of a list from
    // saveList.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The list as the user reads it: each name, with "*" when its star shows. */
internal fun names(list: RecyclerView): List<String> = rows(list).map {
    it.findViewById<TextView>(R.id.tv_desc).text.toString() +
        if (it.findViewById<View>(R.id.iv_select).visibility == View.VISIBLE) "*" else ""
}

/**
 * first throws NoSuchElementException when no row has that name, which fails the test at the
 * lookup.
 */
internal fun row(list: RecyclerView, name: String): View =
    rows(list).first { it.findViewById<TextView>(R.id.tv_desc).text.toString() == name }

/** Lets the app's guard against repeated taps (500 ms per button) pass. */
internal fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

internal fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

/** The drawable resource an image or background was made from. */
internal fun drawableOf(view: View): Int =
    shadowOf(if (view is ImageView) view.drawable else view.background).createdFromResId

/** Checks the text of the confirmation that shows and taps its right (OK) button. */
internal fun confirm(phone: Phone, text: String) {
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(dialog.isShowing)
    assertEquals(text, dialog.findViewById<TextView>(BaseR.id.dialog_normal_content).text.toString())
    dialog.findViewById<View>(BaseR.id.dialog_normal_rightbtn).performClick()
    // Idling lets the work the OK button starts run before the caller checks its result.
    phone.idle()
}

/** A saved list of [starred] starred effects and one more, under the saber's file code (1). */
internal fun saveList(codeKey: String, dataKey: String, starred: Int) {
    appViewModel.mSp.put(codeKey, 1)
    // Codes and names count from 1, and only the first starred entries are starred: starred = 19
    // gives E1 to E19 starred and E20 unstarred, with codes 1 to 20.
    appViewModel.mSp.put(dataKey, GsonUtils.toJson((1..starred + 1).map { LightData("$it", "E$it", it <= starred) }))
}

@RunWith(RobolectricTestRunner::class)
class LocalEffectTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Phone with its server
     * already started.
     */
    private val phone = Phone().apply { startServer() }

    @After
    fun tearDown() = phone.tearDown()

    /**
     * The list a fresh saber reports: six starred effects first, then the six others.
     */
    private val saberList = listOf("Stable*", "Unstable*", "Pulse*", "Flicker*", "Fire*", "Rainbow*",
        "Breathe", "Lightning", "Sparkle", "Scan", "Glitch", "Candle")

    private lateinit var screen: BladeEffectActivity
    private lateinit var local: LocalEffectFragment
    private val list get() = local.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** Opens blade effects from the main screen, waiting for the list when [rows] are expected. */
    private fun open(main: Activity, rows: Int = 12) {
        // Waits out the guard, since some tests open the screen twice with the same button.
        later()
        phone.click(main, R.id.iv_blade_effect_up)
        screen = phone.next()
        // The local list is the first page; this cast fails if the page order changes.
        local = screen.mFragments[0] as LocalEffectFragment
        // rows = 0 skips the wait, for tests where the list never fills.
        if (rows > 0) assertTrue(phone.waitFor(10000) { list.adapter!!.itemCount == rows && !local.isDataLoading })
    }

    /**
     * The cast throws when no dialog is open, so callers must tap a row first.
     */
    private fun look(): LightLookFragment =
        local.childFragmentManager.findFragmentByTag("LightLookFragment") as LightLookFragment

    private fun tap(id: Int) {
        later()
        look().requireView().findViewById<View>(id).performClick()
        phone.idle()
    }

    @Test
    fun openingReadsTheListFromTheSaberOnceAndThenShowsTheSavedOne() {
        val main = phone.connect()
        open(main)
        assertEquals(saberList, names(list))
        assertEquals(1, appViewModel.mSp.getInt("light_file_code"))
        // The first opening reads the effects from the saber, which this frame shows, and stores
        // file code 1.
        assertTrue("55AA06020A00000000AA" in phone.saber.framesReceived)
        phone.close(screen)

        val from = phone.saber.framesReceived.size
        open(main)
        assertEquals(saberList, names(list))
        // The second opening shows the saved list and sends only this one frame, without the 0A
        // frame of the first read.
        assertEquals(listOf("55AA06020800000000AA"), phone.framesFrom(from))
    }

    @Test
    fun aSaberThatDoesNotAnswerGivesTheFailedToReadDialog() {
        val main = phone.connect()
        phone.saber.setSilent(true)
        open(main, rows = 0)
        // The failure shows as a dialog instead of a list, so the test polls the latest dialog's
        // text for up to 10 s.
        assertTrue(phone.waitFor(10000) {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(BaseR.id.dialog_normal_content)?.text ==
                string(R.string.get_code_fail)
        })
    }

    @Test
    fun effectDialogPlaysStopsChangesColourStarsAndSendsExitOnClosing() {
        open(phone.connect())
        row(list, "Sparkle").performClick()
        phone.idle()
        val look = look()
        // Sparkle's title reads 9, and each frame the dialog sends for it holds 09.
        assertEquals("9", look.requireView().findViewById<TextView>(R.id.title).text.toString())
        val play = look.requireView().findViewById<ImageView>(R.id.iv_play)

        // Play swaps the icon to stop and sends a play frame; a second tap sends the stop frame
        // and restores the icon.
        tap(R.id.iv_play)
        assertTrue(phone.waitFor { drawableOf(play) == R.drawable.ic_stop })
        assertTrue("55AA06020309000000AA" in phone.saber.framesReceived)
        tap(R.id.iv_play)
        assertTrue(phone.waitFor { drawableOf(play) == R.drawable.ic_play })
        assertTrue("55AA0602A309000000AA" in phone.saber.framesReceived)
        tap(R.id.iv_color)
        assertTrue(phone.waitFor { "55AA06020409000000AA" in phone.saber.framesReceived })

        // Starring moves the row to the top, turns the download button blue and sets
        // effect_upload, which a successful download clears.
        tap(R.id.iv_select)
        assertEquals("Sparkle*", names(list)[0])
        assertEquals(string(R.string.star), phone.lastToast())
        assertEquals(R.drawable.ic_select, drawableOf(look.requireView().findViewById(R.id.iv_select)))
        assertEquals(R.drawable.shape_rect_blue_r15, drawableOf(local.requireView().findViewById(R.id.btn_download)))
        assertTrue(appViewModel.mSp.getBoolean("effect_upload"))
        // Unstarring moves the row to the end of the list.
        tap(R.id.iv_select)
        assertEquals("Sparkle", names(list).last())
        assertEquals(string(R.string.unstar), phone.lastToast())

        val from = phone.saber.framesReceived.size
        tap(R.id.iv_exit)
        // Exactly one exit frame is sent, and the dialog is removed.
        assertTrue(phone.waitFor { phone.framesFrom(from) == listOf("55AA0602B409000000AA") })
        assertFalse(look.isAdded)
    }

    @Test
    fun atMost18StarredEffectsAndNoDownloadOfMore() {
        val main = phone.connect()
        // Nineteen saved stars already pass the limit of 18, so both starring a twentieth effect
        // and downloading are refused.
        saveList("light_file_code", "light_data", starred = 19)
        open(main, rows = 20)
        row(list, "E20").performClick()
        phone.idle()
        tap(R.id.iv_select)
        assertEquals(string(R.string.maximum_number_is_exceeded_one_needs_to_be_removed), phone.lastToast())
        assertEquals("E20", names(list).last())
        tap(R.id.iv_exit)

        val from = phone.saber.framesReceived.size
        phone.click(screen, R.id.btn_download)
        confirm(phone, string(R.string.the_saber_will_restart_after_downloading))
        assertTrue(phone.waitFor { phone.lastToast() == "No More Than 18" })
        phone.idle(500)
        // Half a second later there is still no frame, so the refused download sent nothing.
        assertEquals(emptyList<String>(), phone.framesFrom(from))
    }

    @Test
    fun deleteAsksThenSendsTheDeleteFrameAndRemovesTheRowAfterTheAck() {
        open(phone.connect())
        // The delete icon sits inside the row, so the click goes to it and not to the row.
        row(list, "Candle").findViewById<View>(R.id.iv_delete).performClick()
        phone.idle()
        confirm(phone, string(R.string.warning_the_file_will_be_deleted_from_the_sdcard_and_cannot_be_restored))
        // The row goes only after the saber acknowledges, so the test waits for it to vanish.
        assertTrue(phone.waitFor { "Candle" !in names(list) })
        assertEquals("55AA0602050C000000AA", phone.saber.framesReceived.last())
        assertEquals(saberList - "Candle", names(list))
        // The fake saber has dropped Candle as well; its code is 12.
        assertTrue(phone.saber.effects.none { it.code == 12 })
        assertEquals(string(R.string.successful), phone.lastToast())
    }

    @Test
    fun aRejectedDeleteKeepsTheRowAndARejectedPlayKeepsItsButton() {
        open(phone.connect())
        // From here on the saber refuses requests: a refused delete keeps Candle and toasts
        // failure, and a refused play keeps the play icon.
        phone.saber.setRejecting(true)
        row(list, "Candle").findViewById<View>(R.id.iv_delete).performClick()
        phone.idle()
        confirm(phone, string(R.string.warning_the_file_will_be_deleted_from_the_sdcard_and_cannot_be_restored))
        assertTrue(phone.waitFor { "55AA0602050C000000AA" in phone.saber.framesReceived })
        // Half a second more gives a wrongly removed row time to vanish before the list is
        // compared.
        phone.idle(500)
        assertEquals(saberList, names(list))
        assertEquals(string(R.string.failure), phone.lastToast())

        row(list, "Candle").performClick()
        phone.idle()
        tap(R.id.iv_play)
        assertTrue(phone.waitFor { phone.lastToast() == "failure!" })
        assertEquals(R.drawable.ic_play, drawableOf(look().requireView().findViewById(R.id.iv_play)))
    }

    @Test
    fun downloadSendsTheStarredCodesAndResetsTheButtonAfterTheAck() {
        open(phone.connect())
        row(list, "Sparkle").performClick()
        phone.idle()
        tap(R.id.iv_select)
        tap(R.id.iv_exit)

        phone.click(screen, R.id.btn_download)
        confirm(phone, string(R.string.the_saber_will_restart_after_downloading))
        // Sparkle's 09 comes first, then the six codes already starred, so 7 codes plus 11 zero
        // pads keep the run at 18 pairs.
        val frame = "55AA1402A0" + "09010203040506" + "00".repeat(11) + "AA"
        assertTrue(phone.waitFor { phone.lastToast() == string(R.string.successful) && frame in phone.saber.framesReceived })
        // Success turns the button white again and clears effect_upload, and the saber holds the
        // same starred codes in the same order.
        assertEquals(R.drawable.shape_rect_white_r15, drawableOf(local.requireView().findViewById(R.id.btn_download)))
        assertFalse(appViewModel.mSp.getBoolean("effect_upload"))
        assertEquals(listOf(9, 1, 2, 3, 4, 5, 6), phone.saber.effects.filter { it.starred }.map { it.code })
    }

    @Test
    fun aDownloadTheSaberDoesNotTakeClosesTheUploadingDialog() {
        open(phone.connect())
        phone.saber.setFailingWrites(true)
        val from = phone.saber.framesReceived.size
        phone.click(screen, R.id.btn_download)
        confirm(phone, string(R.string.the_saber_will_restart_after_downloading))
        // Passes once the latest dialog is the uploading one and that dialog has closed.
        assertTrue(phone.waitFor { dialogText() == string(R.string.uploading) && showing() == null })
        // The app reconnects after a failed write; the test ends once it has.
        phone.saber.setFailingWrites(false)
        // The reconnect has up to 10 s to send this frame.
        assertTrue(phone.waitFor(10000) { "55AA06012000000000AA" in phone.framesFrom(from) })
    }

    @Test
    fun aRebuiltScreenKeepsItsPagesAndTheOpenEffect() {
        open(phone.connect())
        row(list, "Sparkle").performClick()
        phone.idle()
        // The rebuilt screen must bring back both pages and the open effect dialog rather than add
        // new ones; single fails on a duplicate list page.
        val pages = phone.recreate(screen).supportFragmentManager.fragments
        assertEquals(listOf(0, 1), pages.filterIsInstance<BladeEffectFragment>().map { it.position }.sorted())
        val look = pages.filterIsInstance<LocalEffectFragment>().single().childFragmentManager
            .findFragmentByTag("LightLookFragment") as LightLookFragment
        assertEquals("9", look.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun resetAsksThenSendsTheResetFrameAndReadsTheListAgain() {
        open(phone.connect())
        row(list, "Sparkle").performClick()
        phone.idle()
        tap(R.id.iv_select)
        tap(R.id.iv_exit)

        // Frames from this index on belong to the reset.
        val from = phone.saber.framesReceived.size
        phone.click(screen, R.id.btn_reset)
        confirm(phone, string(R.string.perform_this_operation_to_restore_the_optical_effect_factory_settings))
        // The reset is done when the stored file code moves from 1 to 2, after which the list is
        // read again.
        assertTrue(phone.waitFor(10000) { appViewModel.mSp.getInt("light_file_code") == 2 })
        assertEquals(listOf("55AA06020700000000AA", "55AA06020800000000AA", "55AA06020A00000000AA"), phone.framesFrom(from))
        assertEquals(saberList, names(list))
        // The stored list must match the saber's effects, serialized the same way saveList does.
        assertEquals(GsonUtils.toJson(phone.saber.effects.map { LightData("${it.code}", it.name, it.starred) }),
            appViewModel.mSp.getString("light_data"))
    }

    @Test
    fun leavingByToolbarOrBackSendsTheLeaveFrame() {
        val main = phone.connect()
        open(main)
        // var because the second opening sends frames of its own, so the start index is taken
        // again after it.
        var from = phone.saber.framesReceived.size
        phone.click(screen, R.id.tv_toolbar_left)
        assertTrue(screen.isFinishing)
        assertTrue(phone.waitFor { phone.framesFrom(from) == listOf("55AA0602A100000000AA") })
        phone.close(screen)

        open(main)
        from = phone.saber.framesReceived.size
        // Back as a touch screen delivers it (no view holds key focus there, so the key reaches the screen).
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(screen.isFinishing)
        assertTrue(phone.waitFor { phone.framesFrom(from) == listOf("55AA0602A100000000AA") })
    }
}
