/*
 * Robolectric tests of the parameter screen. open() clicks its row on the main screen and waits
 * for a single read frame. sends() runs an action and asserts the exact frames that follow; an
 * empty list means nothing may be sent. The helpers move controls as a user would: drag sets a bar
 * and calls its stop-tracking handler, tap presses plus or minus by touch, and arc touches the
 * speed arcs at computed points. bars, barValues and barTags are parallel arrays that tie each bar
 * to its slot in saber.params and to its frame.
 */
package com.telvora.toybool

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import com.skydoves.colorpickerview.ColorPickerView
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.MainActivity
import com.telvora.toybool.ui.activity.ParamAdjustActivity
import com.telvora.toybool.ui.fragment.ColorPickFragment
import com.telvora.toybool.view.LinearProgressBar
import com.telvora.toybool.view.MyArcSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class ParamsTest {
    private val phone = Phone()
    /**
     * Cached so that a reopened screen in the same test comes from the same connected main screen.
     */
    private var main: MainActivity? = null

    /** The linear controls in the order of the saber's values (the arcs are values 3 and 4). */
    private val bars = intArrayOf(R.id.pb_whole, R.id.pb_swing, R.id.pb_hum, R.id.pb_light_length, R.id.pb_foc,
        R.id.pb_sensor_swing, R.id.pb_sensor_open, R.id.pb_sensor_off, R.id.pb_sensor_drag, R.id.pb_sensor_melt,
        R.id.pb_sensor_force)
    /**
     * Index into saber.params for each entry of bars; for example bars[3], pb_light_length, reads
     * params[5].
     */
    private val barValues = intArrayOf(0, 1, 2, 5, 6, 7, 8, 9, 10, 11, 12)
    /**
     * The hex that frame() places after "55AA0604", in the same order as bars.
     */
    private val barTags = listOf("0200", "0201", "0202", "0500", "0700", "0800", "0900", "0A00", "0B00", "0C00", "0D00")

    @After
    fun tearDown() = phone.tearDown()

    private fun open(): ParamAdjustActivity {
        val main = main ?: phone.connect().also { main = it }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val from = phone.saber.framesReceived.size
        phone.click(main, R.id.rl_data)
        val params = phone.next<ParamAdjustActivity>()
        // Exactly one frame, the screen's read request, must follow the click before any values
        // are checked.
        assertTrue(phone.waitFor { phone.framesFrom(from) == listOf("55AA0604D000000000AA") })
        phone.idle(300)
        return params
    }

    /** Runs [action] and waits for exactly [frames] and their answers. */
    private fun sends(vararg frames: String, action: () -> Unit) {
        // The extra second on the clock keeps the app's click interval from dropping a tap that
        // comes right after the previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val from = phone.saber.framesReceived.size
        action()
        // The wait's result is ignored, because the assertion below reports any mismatch with both
        // lists.
        phone.waitFor { phone.framesFrom(from) == frames.toList() }
        // When nothing may be sent, the longer pause gives a stray frame time to appear before the
        // check.
        phone.idle(if (frames.isEmpty()) 600 else 300)
        assertEquals(frames.toList(), phone.framesFrom(from))
    }

    private fun shown(params: ParamAdjustActivity, id: Int) =
        params.findViewById<View>(id).findViewById<android.widget.TextView>(R.id.tv_value).text.toString()

    /**
     * The arc's labelText field, read by reflection.
     */
    private fun label(params: ParamAdjustActivity, id: Int): String =
        ReflectionHelpers.getField(params.findViewById<MyArcSeekBar>(id), "labelText")

    private fun touch(view: View, action: Int, x: Float = 0f, y: Float = 0f) {
        // Each call builds one event at (x, y), with both event times 0 and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    /**
     * Worked example: frame(0, 80) is "55AA0604" + "0200" + "50" + "0000AA", the frame expected
     * for dragging pb_whole to 80.
     */
    private fun frame(bar: Int, value: Int) = "55AA0604" + barTags[bar] + "%02X".format(value) + "0000AA"

    /**
     * Uses touch down and up rather than performClick, because holding a button down already
     * starts its repeats.
     */
    private fun tap(button: View) {
        touch(button, MotionEvent.ACTION_DOWN)
        touch(button, MotionEvent.ACTION_UP)
    }

    private fun button(params: ParamAdjustActivity, bar: Int, plus: Boolean): View =
        params.findViewById<View>(bar).findViewById(if (plus) R.id.iv_increase else R.id.iv_decrease)

    /** Drags a bar to [value] and lets go. */
    private fun drag(params: ParamAdjustActivity, bar: Int, value: Int) {
        val seek = params.findViewById<View>(bar).findViewById<SeekBar>(R.id.progress_bar)
        seek.progress = value
        // Calls the bar's stop-tracking handler directly, as a finger lifting off the SeekBar
        // would.
        params.findViewById<LinearProgressBar>(bar).onStopTrackingTouch(seek)
    }

    /** Touches an arc at the point of [step] (0..10), dragging there from [from] when given. */
    private fun arc(params: ParamAdjustActivity, id: Int, step: Int, from: Int? = null) {
        val arc = params.findViewById<MyArcSeekBar>(id)
        // A 240 by 240 layout puts the centre at (120, 120).
        arc.layout(0, 0, 240, 240)
        // Touches land 10 dp inside the arc's outer edge.
        val radius = 120 - 10 * arc.resources.displayMetrics.density
        // Step s lies at 135 + 27s degrees, so steps 0 to 10 span 270 degrees. Because y grows
        // downward, step 0 is lower left, step 5 at 270 degrees is straight above the centre, and
        // step 10 at 405 degrees is lower right.
        fun at(s: Int) = Math.toRadians(135.0 + 27 * s).let { floatArrayOf(120 + radius * cos(it).toFloat(), 120 + radius * sin(it).toFloat()) }
        val (x, y) = at(from ?: step)
        touch(arc, MotionEvent.ACTION_DOWN, x, y)
        // Only a drag adds the move event; a plain touch goes straight from down to up at one
        // point.
        if (from != null) at(step).let { touch(arc, MotionEvent.ACTION_MOVE, it[0], it[1]) }
        at(step).let { touch(arc, MotionEvent.ACTION_UP, it[0], it[1]) }
    }

    @Test
    fun parametersShowTheSaberValuesAndSendEachChange() {
        var params = open()
        val saved = phone.saber.params
        // The bar's id is the failure message, and the shown value must equal saved[barValues[i]].
        bars.forEachIndexed { i, bar -> assertEquals("$bar", "${saved[barValues[i]]}", shown(params, bar)) }
        assertEquals("5", label(params, R.id.apb_open_speed))
        assertEquals("5", label(params, R.id.apb_off_speed))

        sends("55AA06040200500000AA") { drag(params, R.id.pb_whole, 80) }
        bars.forEachIndexed { i, bar ->
            sends(frame(i, 20 + i)) { drag(params, bar, 20 + i) }
            assertEquals("${20 + i}", shown(params, bar))
            sends(frame(i, 21 + i)) { tap(button(params, bar, true)) }
            assertEquals("${21 + i}", shown(params, bar))
        }
        sends("55AA06040300080000AA") { arc(params, R.id.apb_open_speed, 8) }
        // Dragging from step 5, the starting value, to step 3 sends only the final value 3.
        sends("55AA06040400030000AA") { arc(params, R.id.apb_off_speed, 3, from = 5) }
        phone.close(params)

        // The reopened screen must show the values the saber stored, not the starting ones.
        params = open()
        bars.forEachIndexed { i, bar -> assertEquals("${21 + i}", shown(params, bar)) }
        assertEquals("8", label(params, R.id.apb_open_speed))
        assertEquals("3", label(params, R.id.apb_off_speed))
    }

    @Test
    fun aHeldButtonRepeatsWithinItsRange() {
        val params = open()
        val minus = button(params, R.id.pb_hum, false)
        val from = phone.saber.framesReceived.size
        touch(minus, MotionEvent.ACTION_DOWN)
        // Three frames show that the repeat is running before the button is released.
        assertTrue(phone.waitFor { phone.framesFrom(from).size >= 3 })
        touch(minus, MotionEvent.ACTION_UP)
        // Steps are counted after a second of settling, and the second idle checks that no frame
        // follows the release.
        phone.idle(1000)
        val steps = phone.framesFrom(from).size
        phone.idle(1000)
        // The k-th repeat sends 80 - k, so pb_hum starts at 80; for example, three steps send 4F,
        // 4E and 4D.
        assertEquals((1..steps).map { "55AA06040202%02X0000AA".format(80 - it) }, phone.framesFrom(from))
        assertEquals("${80 - steps}", shown(params, R.id.pb_hum))
        assertEquals(80 - steps, phone.saber.params[2])

        // At the ends of their ranges the buttons send nothing.
        sends("55AA06040500010000AA") { drag(params, R.id.pb_light_length, 1) }
        sends("55AA06040200640000AA") { drag(params, R.id.pb_whole, 100) }
        sends {
            tap(button(params, R.id.pb_light_length, false))
            tap(button(params, R.id.pb_whole, true))
        }
        assertEquals("1", shown(params, R.id.pb_light_length))
        assertEquals("100", shown(params, R.id.pb_whole))
    }

    @Test
    fun aTapFollowedByAHoldOnAnotherBarStepsTheTappedBarOnce() {
        val params = open()
        val from = phone.saber.framesReceived.size
        tap(button(params, R.id.pb_hum, true))
        val minus = button(params, R.id.pb_swing, false)
        touch(minus, MotionEvent.ACTION_DOWN)
        assertTrue(phone.waitFor { phone.framesFrom(from).count { it.startsWith("55AA06040201") } >= 3 })
        touch(minus, MotionEvent.ACTION_UP)
        phone.idle(1000)
        // The single tap on pb_hum sends 81 (0x51) once, and holding minus on pb_swing must not
        // repeat it.
        assertEquals(listOf("55AA06040202510000AA"), phone.framesFrom(from).filter { it.startsWith("55AA06040202") })
        assertEquals(81, phone.saber.params[2])
    }

    @Test
    fun speedArcsSendOneToTen() {
        val params = open()
        // Step 10 sends 0x0A, and step 0 below sends 1, so the lowest point gives 1, not 0.
        sends("55AA060403000A0000AA") { arc(params, R.id.apb_open_speed, 10) }
        assertEquals("10", label(params, R.id.apb_open_speed))
        sends("55AA06040300010000AA") { arc(params, R.id.apb_open_speed, 0) }
        assertEquals("1", label(params, R.id.apb_open_speed))
        assertEquals(1, phone.saber.params[3])
    }

    @Test
    fun colourDialogsSendEffectAndColour() {
        val params = open()
        phone.click(params, R.id.btn_stable)
        val pick = (params.supportFragmentManager.findFragmentByTag("ColorPickFragment") as ColorPickFragment).requireView()
        // Colour 0xFF0A8C05 is picked as if by the user, and the frames below carry its last three
        // bytes, 0A8C05.
        pick.findViewById<ColorPickerView>(R.id.colorPickerView).fireColorListener(0xFF0A8C05.toInt(), true)
        // Eleven taps, each one a clock second apart, move the effect number to 12, which is sent
        // as 0C.
        repeat(11) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            pick.findViewById<View>(R.id.tv_effect_color).performClick()
        }
        assertEquals(params.getString(R.string.effect_zero_color) + " 12",
            pick.findViewById<android.widget.TextView>(R.id.tv_effect_color).text.toString())
        sends("55AA0604060C0A8C05AA") { pick.findViewById<View>(R.id.iv_ok).performClick() }
        // A twelfth tap changes only the label and sends nothing. The next OK sends 01, so the
        // number wraps from 12 to 1.
        sends { pick.findViewById<View>(R.id.tv_effect_color).performClick() }
        sends("55AA060406010A8C05AA") { pick.findViewById<View>(R.id.iv_ok).performClick() }
        // Exit sends its own frame with zero colour bytes.
        sends("55AA06040610000000AA") { pick.findViewById<View>(R.id.iv_exit).performClick() }

        phone.click(params, R.id.btn_unstable)
        val palette = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's picker is found by walking its view tree, and exactly one must exist.
        val picker = views(palette.window!!.decorView).filterIsInstance<ColorPickerView>().single()
        // Both the pure colour and the listener are set, and then OK sends FF0080.
        picker.setPureColor(0xFFFF0080.toInt())
        picker.fireColorListener(0xFFFF0080.toInt(), true)
        sends("55AA0604060BFF0080AA") { palette.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun resetToastsOnlyOnFailure() {
        val params = open()
        // pb_whole is moved to 30 (0x1E) so that the reset shows as the saber's value returning to
        // 80.
        sends("55AA060402001E0000AA") { drag(params, R.id.pb_whole, 30) }
        // Clears earlier toasts so the test can show that a successful reset toasts nothing.
        ShadowToast.reset()
        sends("55AA06041000000000AA") { phone.click(params, R.id.btn_reset) }
        assertNull(phone.lastToast())
        assertEquals(80, phone.saber.params[0])

        phone.saber.setInRange(false)
        // With the saber out of range and the link dropped, bleDevice becomes null and reset sends
        // nothing. tearDown brings the saber back before the next test.
        phone.saber.dropLink()
        assertTrue(phone.waitFor { appViewModel.bleDevice == null })
        sends { phone.click(params, R.id.btn_reset) }
        assertEquals(params.getString(R.string.failure), phone.lastToast())
    }
}
