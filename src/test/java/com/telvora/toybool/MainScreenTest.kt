/*
 * Tests MainActivity as the splash leads to it and as a user drives it. This covers the permission
 * request, the saber version label, the menu entries, the back and exit paths, and the frame it
 * sends the saber on closing. The tests use the Phone helper, Robolectric's application shadow for
 * permissions and started activities, and LiveEventBus for the saber status event.
 */
package com.telvora.toybool

import android.Manifest
import android.view.KeyEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.ActionMoveActivity
import com.telvora.toybool.ui.activity.AudioActivity
import com.telvora.toybool.ui.activity.BladeEffectActivity
import com.telvora.toybool.ui.activity.BoolConnectActivity
import com.telvora.toybool.ui.activity.FactoryResetActivity
import com.telvora.toybool.ui.activity.MainActivity
import com.telvora.toybool.ui.activity.ParamAdjustActivity
import com.telvora.toybool.ui.activity.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val phone = Phone()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = phone.tearDown()

    /**
     * Both halves of the press are dispatched and the main looper is idled, so the key handling
     * and its toast run before the caller checks them.
     */
    private fun back(main: MainActivity) {
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        phone.idle()
    }

    @Test
    fun splashOpensMainScreenAfterOneAndAHalfSecondsWhichAsksForPermissions() {
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        // Denied permissions make the main screen request them, and the list below is the order it
        // must ask in.
        shadowOf(app).denyPermissions(*permissions)
        // Set true first, so reading false afterwards shows the app cleared it.
        appViewModel.mSp.put("move_open", true)
        val started = System.currentTimeMillis()
        val splash = phone.start(WelcomeActivity::class.java)
        assertTrue(phone.waitFor(10000) { splash.isFinishing })
        // Measured on the wall clock, so this checks the splash held for at least 1500 ms.
        assertTrue(System.currentTimeMillis() - started >= 1500)
        val main = phone.next<MainActivity>()
        assertEquals(permissions.toList(), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(appViewModel.mSp.getBoolean("move_open"))
    }

    @Test
    fun proV2SaberShowsPro2() {
        phone.saber.setProV2(true)
        val main = phone.connect()
        assertTrue(phone.waitFor { phone.text(main, R.id.tv_version) == "Pro2" })
    }

    @Test
    fun writeWithoutSaberAsksToConnectFirst() {
        val main = phone.launch()
        val statuses = ArrayList<Int>()
        // Observed before the click, so the status the click posts is caught; -1 is the single
        // value expected.
        LiveEventBus.get("live_bool_status", Int::class.java).observeForever { statuses.add(it) }
        phone.click(main, R.id.rl_saber)
        // The entry opens its screen even with no saber, and the toast comes with it.
        phone.next<ActionMoveActivity>()
        assertEquals(app.getString(R.string.please_connect_your_bluetooth_device_first), phone.lastToast())
        assertEquals(listOf(-1), statuses)
    }

    @Test
    fun backTwiceWithinTwoSecondsClosesTheApp() {
        val main = phone.launch()
        back(main)
        assertEquals(app.getString(R.string.exit), phone.lastToast())
        // 2100 ms passes the two-second window, so the next press counts as a first one.
        phone.idle(2100)
        back(main)
        assertFalse(main.isFinishing) // too late: the first press again
        back(main)
        assertTrue(main.isFinishing)
    }

    @Test
    fun exitEntryClosesTheApp() {
        val main = phone.launch()
        phone.click(main, R.id.tv_exit)
        assertTrue(main.isFinishing)
    }

    @Test
    fun closingTheMainScreenTellsTheSaberBeforeLettingGo() {
        val main = phone.connect()
        val from = phone.saber.framesReceived.size
        phone.close(main)
        // One frame is sent, and the saber is then disconnected.
        assertEquals(listOf("55AA06060400000000AA"), phone.framesFrom(from))
        assertFalse(phone.saber.isConnected)
    }

    @Test
    fun menuEntriesOpenTheirScreens() {
        val main = phone.launch()
        // Each entry is a different button, so the 500 ms per-button guard needs no wait between
        // clicks.
        mapOf(R.id.rl_ble to BoolConnectActivity::class, R.id.rl_saber to ActionMoveActivity::class,
            R.id.iv_blade_effect_up to BladeEffectActivity::class, R.id.rl_sound to AudioActivity::class,
            R.id.btn_reset to FactoryResetActivity::class, R.id.rl_data to ParamAdjustActivity::class
        ).forEach { (entry, screen) ->
            phone.click(main, entry)
            // nextStartedActivity removes the intent it returns, so each entry checks only its own
            // start.
            assertEquals(screen.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }
}
