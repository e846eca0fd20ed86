/*
 * Checks where the splash screen leads. On a first run it opens MainActivity, which shows the
 * default Bluetooth name and a dialog whose middle button goes to BoolConnectActivity. A splash
 * paused before its delay ends starts nothing until it is resumed, and then starts the main screen
 * only once.
 */
package com.telvora.toybool

import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.BoolConnectActivity
import com.telvora.toybool.ui.activity.MainActivity
import com.telvora.toybool.ui.activity.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val phone = Phone()

    @After
    fun tearDown() = phone.tearDown()

    @Test
    fun splashOpensMainScreenWhichAsksToConnectOnFirstRun() {
        val main = phone.launch()
        assertTrue(main is MainActivity)
        assertFalse(appViewModel.mSp.getBoolean("move_open"))
        assertEquals(main.getString(R.string.bluetooth_name), phone.text(main, R.id.tv_bool))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog layout comes from the base library, hence its R class.
        dialog.findViewById<android.view.View>(com.telvora.base_lib.R.id.dialog_normal_midbtn).performClick()
        assertTrue(phone.next<android.app.Activity>() is BoolConnectActivity)
    }

    @Test
    fun splashLeftAndResumedOpensTheMainScreenOnceAfterTheResume() {
        val splash = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        splash.pause()
        // 1600 ms runs past the 1.5 s splash delay that MainScreenTest measures, yet while paused
        // nothing starts.
        phone.idle(1600)
        assertNull(app.nextStartedActivity)
        splash.resume()
        phone.idle(1600)
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // A second null shows MainActivity started once, not once for the missed delay and again
        // on resume.
        assertNull(app.nextStartedActivity)
        splash.pause().stop().destroy()
    }
}
