/*
 * Robolectric tests of the motion screen. open() connects once per test, opens the screen from the
 * main screen and waits for its opening frame. Phone.tap then clicks one control and asserts that
 * exactly the given frame reached the saber and was answered. After each answer the tests check
 * the icon resources, the "move_open" preference and the saber's light. Variants have the saber
 * reject writes, send a partial notification or report one speaker.
 */
package com.telvora.toybool

import android.view.KeyEvent
import android.widget.ImageView
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.ActionMoveActivity
import com.telvora.toybool.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MotionTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Phone, which clears the
     * "toy" preferences and resets appViewModel when it is built.
     */
    private val phone = Phone()

    @After
    fun tearDown() = phone.tearDown()

    /**
     * Cached so that a second open() in the same test goes through the same connected main screen
     * instead of launching and connecting again.
     */
    private var main: MainActivity? = null

    /** Opens the motion screen from the main screen; returns once the saber answered its opening frame. */
    private fun open(): ActionMoveActivity {
        val main = main ?: phone.connect().also { main = it }
        // Moving the clock a second past the previous click keeps the app's 500 ms click interval
        // from swallowing this one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        phone.click(main, R.id.rl_saber)
        val move = phone.next<ActionMoveActivity>()
        // The check scans every frame the saber has received, not only the frames after this
        // click.
        assertTrue(phone.waitFor { "55AA06011400000000AA" in phone.saber.framesReceived })
        // The 300 ms of real time let the saber's answer arrive and the looper run it before the
        // first tap.
        phone.idle(300)
        return move
    }

    /**
     * The resource id that the ImageView's current drawable was built from, compared below with
     * R.drawable ids.
     */
    private fun image(move: ActionMoveActivity, id: Int) =
        shadowOf(move.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun motionScreenSendsEveryControlAndShowsWhatTheSaberConfirms() {
        val move = open()
        phone.tap(move, R.id.ll_blaster, "55AA06010200000000AA")
        phone.tap(move, R.id.ll_clash, "55AA06010300000000AA")
        phone.tap(move, R.id.rl_lookup, "55AA06010400000000AA")
        assertEquals(R.drawable.ic_lookup_open, image(move, R.id.iv_lookup))
        phone.tap(move, R.id.ll_stab, "55AA06010500000000AA")
        phone.tap(move, R.id.ll_melt, "55AA06010600000000AA")
        assertEquals(R.drawable.ic_melt_open, image(move, R.id.iv_melt))
        phone.tap(move, R.id.ll_drag, "55AA06010700000000AA")
        phone.tap(move, R.id.ll_force, "55AA06010800000000AA")
        phone.tap(move, R.id.ll_swing, "55AA06010900000000AA")
        // The same control sends 0A01 on its first confirmed tap and 0A02 on the next, so the
        // screen alternates its request.
        phone.tap(move, R.id.ll_bgm, "55AA06010A01000000AA")
        phone.tap(move, R.id.ll_bgm, "55AA06010A02000000AA")
        // The lookup frame is identical both times; the confirmed answer is what flips the icon
        // back to ic_lookup_close.
        phone.tap(move, R.id.rl_lookup, "55AA06010400000000AA")
        assertEquals(R.drawable.ic_lookup_close, image(move, R.id.iv_lookup))
        phone.tap(move, R.id.ll_melt, "55AA06010600000000AA")
        assertEquals(R.drawable.ic_melt_close, image(move, R.id.iv_melt))

        // Turning on sends 0101. Once it is answered, the icon, the "move_open" preference and the
        // saber's light all follow. The next tap sends 0102 and clears them.
        phone.tap(move, R.id.iv_start, "55AA06010101000000AA")
        assertEquals(R.drawable.ic_turn_on, image(move, R.id.iv_start))
        assertTrue(appViewModel.mSp.getBoolean("move_open"))
        assertTrue(phone.saber.isLightOn)
        phone.tap(move, R.id.iv_start, "55AA06010102000000AA")
        assertEquals(R.drawable.ic_turn_off, image(move, R.id.iv_start))
        assertFalse(appViewModel.mSp.getBoolean("move_open"))

        phone.tap(move, R.id.btn_color_up, "55AA06010C00000000AA")
        phone.tap(move, R.id.btn_color_down, "55AA06010C01000000AA")
        phone.tap(move, R.id.iv_sound_font_up, "55AA06010D00000000AA")
        phone.tap(move, R.id.iv_sound_font_down, "55AA06010D01000000AA")
        phone.tap(move, R.id.iv_blade_effect_up, "55AA06010E00000000AA")
        phone.tap(move, R.id.iv_blade_effect_down, "55AA06010E01000000AA")
        phone.tap(move, R.id.iv_boot_effect_up, "55AA06010B00000000AA")
        phone.tap(move, R.id.iv_boot_effect_down, "55AA06010B01000000AA")
        // With the default speaker layout, up sends level 05 and then down sends 04.
        phone.tap(move, R.id.btn_volume_up, "55AA06010F05000000AA")
        phone.tap(move, R.id.btn_volume_down, "55AA06010F04000000AA")
        // An acknowledged step changes no toggle.
        assertEquals(R.drawable.ic_lookup_close, image(move, R.id.iv_lookup))
        assertEquals(R.drawable.ic_turn_off, image(move, R.id.iv_start))

        // Exit sends its own frame and finishes the screen.
        phone.tap(move, R.id.tv_exit, "55AA06011100000000AA")
        assertTrue(move.isFinishing)
    }

    @Test
    fun volumeButtonsStepThroughTheSingleSpeakerLevelsAndWrap() {
        // Set before open() so that the screen reads the single-speaker layout as it opens.
        phone.saber.setSpeakers(1)
        val move = open()
        // Down first gives 03, then up gives 01 and 02, so up from 03 wraps to 01.
        phone.tap(move, R.id.btn_volume_down, "55AA06010F03000000AA")
        phone.tap(move, R.id.btn_volume_up, "55AA06010F01000000AA")
        phone.tap(move, R.id.btn_volume_up, "55AA06010F02000000AA")
    }

    @Test
    fun rejectedWritesFlipNothingAndSayFailure() {
        val move = open()
        // Rejection starts only after open(), so the opening frame still gets a normal answer.
        phone.saber.setRejecting(true)
        phone.tap(move, R.id.rl_lookup, "55AA06010400000000AA")
        phone.tap(move, R.id.ll_melt, "55AA06010600000000AA")
        phone.tap(move, R.id.iv_start, "55AA06010101000000AA")
        // lastToast reads only the latest toast. The icon and preference checks below cover all
        // three rejected writes.
        assertEquals("failure!", phone.lastToast())
        assertEquals(R.drawable.ic_lookup_close, image(move, R.id.iv_lookup))
        assertEquals(R.drawable.ic_melt_close, image(move, R.id.iv_melt))
        assertEquals(R.drawable.ic_turn_off, image(move, R.id.iv_start))
        assertFalse(appViewModel.mSp.getBoolean("move_open"))
        // The background track was not started, so the next tap asks to start it again.
        phone.tap(move, R.id.ll_bgm, "55AA06010A01000000AA")
        phone.tap(move, R.id.ll_bgm, "55AA06010A01000000AA")
    }

    @Test
    fun aNotificationThatBeginsMidFrameLetsTheNextAnswerThrough() {
        val move = open()
        // Raw bytes without the frame's start. The lookup tap below checks that the app still
        // accepts the answer that follows.
        phone.saber.sendRaw("01FFFFFFFFAA")
        phone.idle()
        phone.tap(move, R.id.rl_lookup, "55AA06010400000000AA")
        assertEquals(R.drawable.ic_lookup_open, image(move, R.id.iv_lookup))
    }

    @Test
    fun reopenedScreenTakesLightAndSpeakerLayoutFromTheSaberAndBackLeaves() {
        var move = open()
        // With the saber's default layout the screen picks VOLUME_DOUBLE.
        assertEquals(move.VOLUME_DOUBLE, move.volumeArr)
        phone.tap(move, R.id.iv_start, "55AA06010101000000AA")
        // Frames before the Back key are skipped, so the wait below sees only what Back sent.
        val from = phone.saber.framesReceived.size
        move.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(phone.waitFor { phone.framesFrom(from) == listOf("55AA06011100000000AA") })
        assertTrue(move.isFinishing)
        phone.close(move)

        // The saber's light is still on from the earlier tap. Clearing the preference means the
        // reopened screen's on icon must come from the saber.
        appViewModel.mSp.put("move_open", false)
        phone.saber.setSpeakers(1)
        // Reuses the cached main screen.
        move = open()
        assertEquals(R.drawable.ic_turn_on, image(move, R.id.iv_start))
        assertTrue(appViewModel.mSp.getBoolean("move_open"))
        assertEquals(move.VOLUME_SINGLE, move.volumeArr)
        assertEquals(move.VOLUME_SINGLE_STR, move.volumeString)
    }
}
