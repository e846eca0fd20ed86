/*
 * Robolectric tests of the setup screen, run against the simulated saber that Phone holds. Each
 * visit goes through open(), which starts from MainActivity, presses its reset button and waits
 * for the single status frame the screen sends on arrival. Taps then check the exact frame each
 * button writes, the label it flips to, the toast, and the bytes the saber keeps. JUnit builds a
 * new instance for each test, so each test gets a fresh Phone and saber, and tearDown runs after
 * each one.
 */
package com.telvora.toybool

import android.view.View
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.FactoryResetActivity
import com.telvora.toybool.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetupTest {
    private val phone = Phone()
    /**
     * Set by the first open() of a test and reused after that, so later visits start from the same
     * main activity instead of connecting again.
     */
    private var main: MainActivity? = null

    @After
    fun tearDown() = phone.tearDown()

    /** Opens setup from the main screen; returns once the saber's status frame was shown. */
    private fun open(): FactoryResetActivity {
        val main = main ?: phone.connect().also { main = it }
        // The clock moves a second ahead before this click, and before each click in the
        // lost-saber test, so each of those clicks lands a second after the one before on the
        // app's clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Frames are counted before the click, so framesFrom(from) holds only the frames this
        // visit sent.
        val from = phone.saber.framesReceived.size
        phone.click(main, R.id.btn_reset)
        val setup = phone.next<FactoryResetActivity>()
        // Exactly this one frame must arrive: a second frame, or none, fails the test here.
        assertTrue(phone.waitFor { phone.framesFrom(from) == listOf("55AA06051500000000AA") })
        phone.idle(300)
        return setup
    }

    private fun labels(setup: FactoryResetActivity, vararg ids: Int) = ids.map { phone.text(setup, it) }

    private fun strings(vararg ids: Int) = ids.map { RuntimeEnvironment.getApplication().getString(it) }

    /**
     * The four toggles shown in every mode, in the order that labels and strings compare them.
     */
    private val toggles = intArrayOf(R.id.btn_clash, R.id.btn_montion, R.id.btn_swng, R.id.btn_hum)

    @Test
    fun setupTogglesFollowTheSaberAndResetsSaySuccess() {
        var setup = open()
        // Without the pro_v2 answer, the two light switches stay hidden;
        // proV2ShowsAndTogglesTheLightSwitches checks the other case.
        assertEquals(View.GONE, setup.findViewById<View>(R.id.btn_rain_light).visibility)
        assertEquals(View.GONE, setup.findViewById<View>(R.id.btn_swing_light).visibility)
        assertEquals(strings(R.string.clash_on, R.string.motion_control_on, R.string.swing_on, R.string.hum_on),
            labels(setup, *toggles))
        // A toggle that reads on writes 01, 03, A3 or A5 as its fifth byte. The same toggle
        // reading off writes the next value up, as the clash tap after the new visit (02) and the
        // swing light tap in the pro_v2 test (AA) show.
        phone.tap(setup, R.id.btn_clash, "55AA060501FFFFFFFFAA")
        phone.tap(setup, R.id.btn_montion, "55AA060503FFFFFFFFAA")
        phone.tap(setup, R.id.btn_swng, "55AA0605A3FFFFFFFFAA")
        phone.tap(setup, R.id.btn_hum, "55AA0605A5FFFFFFFFAA")
        assertEquals(strings(R.string.clash_off, R.string.motion_control_off, R.string.swing_off, R.string.hum_off),
            labels(setup, *toggles))
        // After the four off taps, the saber's first four setup bytes read 02, 04, A4, A6, one
        // above each frame value. Reset all later brings them back to 01, 03, A3, A5.
        assertArrayEquals(intArrayOf(0x02, 0x04, 0xA4, 0xA6), phone.saber.setup.copyOf(4))
        phone.close(setup)

        // The status frame of a new visit shows what the saber keeps.
        setup = open()
        assertEquals(strings(R.string.clash_off, R.string.motion_control_off, R.string.swing_off, R.string.hum_off),
            labels(setup, *toggles))
        phone.tap(setup, R.id.btn_clash, "55AA060502FFFFFFFFAA")
        assertEquals(strings(R.string.clash_on)[0], phone.text(setup, R.id.btn_clash))

        phone.tap(setup, R.id.btn_reset_all, "55AA060505FFFFFFFFAA")
        assertEquals(setup.getString(R.string.successful), phone.lastToast())
        assertArrayEquals(intArrayOf(0x01, 0x03, 0xA3, 0xA5), phone.saber.setup.copyOf(4))
        // Reset all already left the same successful text, so clearing the toasts makes the next
        // check prove that the soft reset gave its own.
        ShadowToast.reset()
        phone.tap(setup, R.id.btn_soft_reset, "55AA06060700000000AA")
        assertEquals(setup.getString(R.string.successful), phone.lastToast())

        phone.saber.setVersion(3, 14)
        phone.tap(setup, R.id.btn_version, "55AA06060600000000AA")
        // The two version numbers are joined without a separator: 3 and 14 give (314).
        assertEquals(setup.getString(R.string.mcu_version) + "(314)", phone.text(setup, R.id.btn_version))
    }

    @Test
    fun proV2ShowsAndTogglesTheLightSwitches() {
        phone.saber.setProV2(true)
        var setup = open()
        // Only open() ran since setProV2, so the saber's answer during that visit is what set this
        // value.
        assertEquals("pro_v2", appViewModel.mcuVersion)
        assertEquals(View.VISIBLE, setup.findViewById<View>(R.id.btn_rain_light).visibility)
        assertEquals(View.VISIBLE, setup.findViewById<View>(R.id.btn_swing_light).visibility)
        phone.tap(setup, R.id.btn_rain_light, "55AA0605A7FFFFFFFFAA")
        phone.tap(setup, R.id.btn_swing_light, "55AA0605A9FFFFFFFFAA")
        phone.tap(setup, R.id.btn_hum, "55AA0605A5FFFFFFFFAA")
        phone.close(setup)

        setup = open()
        // Clash was the only toggle left untouched, so it alone still reads on after the new
        // visit.
        assertEquals(strings(R.string.clash_on, R.string.hum_off, R.string.rain_light_off, R.string.swing_light_off),
            labels(setup, R.id.btn_clash, R.id.btn_hum, R.id.btn_rain_light, R.id.btn_swing_light))
        phone.tap(setup, R.id.btn_swing_light, "55AA0605AAFFFFFFFFAA")
        assertEquals(strings(R.string.swing_light_on)[0], phone.text(setup, R.id.btn_swing_light))
    }

    @Test
    fun writesToALostSaberSayFailureAndChangeNoLabel() {
        val setup = open()
        phone.saber.setInRange(false)
        phone.saber.dropLink()
        // The test waits for the app to clear its device before clicking, so the writes below find
        // no link.
        assertTrue(phone.waitFor { appViewModel.bleDevice == null })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        phone.click(setup, R.id.btn_clash)
        assertEquals(setup.getString(R.string.failure), phone.lastToast())
        // The failed write leaves the label as the fresh saber first reported it.
        assertEquals(setup.getString(R.string.clash_on), phone.text(setup, R.id.btn_clash))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        phone.click(setup, R.id.btn_reset_all)
        assertEquals(setup.getString(R.string.failure), phone.lastToast())
    }
}
