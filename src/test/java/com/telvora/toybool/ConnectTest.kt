/*
 * Robolectric tests of finding, connecting, disconnecting and reconnecting the saber, driven
 * through the search screen and the main screen. Each test builds a new Phone, whose saber reports
 * connection state and the frames it received, and tearDown calls phone.tearDown after every test.
 * openSearch takes the first-launch path to the search screen and keeps the main activity in main.
 * The checks then read toasts, dialogs, saved preferences and appViewModel. Expected strings come
 * from the app's resources.
 */
package com.telvora.toybool

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.saber.SaberStandIn.MAC
import com.telvora.toybool.saber.SaberStandIn.NAME
import com.telvora.toybool.ui.activity.BoolConnectActivity
import com.telvora.toybool.ui.adapter.BoolSearchAdapter
import com.telvora.toybool.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private val phone = Phone()
    private val saber = phone.saber
    /**
     * Used to look up the string resources for the expected toasts and dialog text.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = phone.tearDown()

    /** Launch, then the first-run dialog's button: the search screen, with the saber listed. */
    private lateinit var main: MainActivity

    private fun openSearch(): BoolConnectActivity {
        main = phone.launch()
        // Clicks the middle button of the dialog shown on launch, which leads to the search
        // screen.
        ShadowDialog.getLatestDialog().findViewById<View>(com.telvora.base_lib.R.id.dialog_normal_midbtn).performClick()
        // Returns only once the saber's row is shown; if waitFor returns false, the test fails.
        return phone.next<BoolConnectActivity>().also { assertTrue(phone.waitFor { phone.row(it, NAME) != null }) }
    }

    /** The names the search list shows. */
    private fun rows(search: BoolConnectActivity) =
        (search.findViewById<RecyclerView>(R.id.recycler_view).adapter as BoolSearchAdapter).data.map { it.name }

    /** Lets the connection time-out (3 s on the main looper's clock) pass. */
    private fun timeOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun tappingTheSaberConnectsItAndTheMainScreenShowsIt() {
        val search = openSearch()
        assertEquals(listOf(NAME), rows(search)) // the headphones are not listed
        phone.row(search, NAME)!!.performClick()
        assertEquals(app.getString(R.string.bluetooth_connecting),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.loading_tips).text.toString())
        // The search screen must close and a first frame must arrive, both within the wait.
        assertTrue(phone.waitFor(10000) { search.isFinishing && saber.framesReceived.isNotEmpty() })
        assertTrue(saber.isNotifying)
        // Exactly one frame is sent on connect, with exactly this content.
        assertEquals(listOf("55AA06012000000000AA"), saber.framesReceived)
        assertEquals(MAC, appViewModel.mSp.getString("bool_mac"))
        assertEquals(NAME, appViewModel.mSp.getString("bool_mac_name"))
        assertEquals(app.getString(R.string.bluetooth_connected), phone.lastToast())
        phone.close(search)
        // main was kept by openSearch. After the search screen closes, its label shows the saber's
        // name and the version text stays empty.
        assertEquals(NAME, phone.text(main, R.id.tv_bool))
        assertEquals("", phone.text(main, R.id.tv_version))
    }

    @Test
    fun connectedSaberIsListedOnceSearchWaitsAndTappingItDisconnects() {
        val main = phone.connect()
        phone.click(main, R.id.rl_ble)
        val search = phone.next<BoolConnectActivity>()
        phone.idle()
        // The saber that is already connected appears exactly once, before any scan is started.
        assertEquals(listOf(NAME), rows(search))
        phone.click(search, R.id.btn_search)
        assertEquals(app.getString(R.string.bluetooth_scanning), phone.lastToast())
        // Tapping a connected saber disconnects it rather than connecting again.
        phone.row(search, NAME)!!.performClick()
        assertTrue(phone.waitFor { phone.lastToast() == "$NAME disconnected" })
        assertFalse(saber.isConnected)
        assertNull(appViewModel.bleDevice)
        // With no device, the label falls back to the bluetooth_name string.
        assertEquals(app.getString(R.string.bluetooth_name), phone.text(main, R.id.tv_bool))
    }

    @Test
    fun connectRetriesWhileTheSaberDoesNotAnswer() {
        val search = openSearch()
        // While out of range, the first attempt gets no answer. The saber is back in range before
        // the time-out, so a later retry succeeds.
        saber.setInRange(false)
        phone.row(search, NAME)!!.performClick()
        phone.idle()
        saber.setInRange(true)
        timeOut()
        assertTrue(phone.waitFor(10000) { saber.isNotifying && search.isFinishing })
    }

    @Test
    fun connectGivesUpAfterItsRetries() {
        val search = openSearch()
        saber.setInRange(false)
        phone.row(search, NAME)!!.performClick()
        val fail = app.getString(R.string.connect_fail_please_try_again)
        // Each poll lets one time-out pass, so the retries run out within the wait.
        assertTrue(phone.waitFor(20000) { timeOut(); phone.lastToast() == fail })
        assertNull(appViewModel.bleDevice)
        // On failure the search screen stays open and no device is kept.
        assertFalse(search.isFinishing)
    }

    @Test
    fun bluetoothOffOrNoBleIsToldOnTheSearchScreen() {
        // Bluetooth being off is checked on the first-launch path; BLE being missing is checked on
        // the rl_ble path from main.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val main = phone.launch()
        ShadowDialog.getLatestDialog().findViewById<View>(com.telvora.base_lib.R.id.dialog_normal_midbtn).performClick()
        phone.next<BoolConnectActivity>()
        assertEquals(app.getString(R.string.please_turn_on_the_bluetooth_module_first), phone.lastToast())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        phone.click(main, R.id.rl_ble)
        phone.next<BoolConnectActivity>()
        assertEquals(app.getString(R.string.bluetooth_not_supported), phone.lastToast())
    }

    @Test
    fun nextStartConnectsTheSavedSaberWithoutAsking() {
        phone.close(phone.connect())
        // Counts the dialogs shown so far; the next launch must add none.
        val dialogs = ShadowDialog.getShownDialogs().size
        val main = phone.launch()
        assertTrue(phone.waitFor(10000) { saber.isNotifying && phone.text(main, R.id.tv_bool) == NAME })
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun lostLinkIsToldAndReconnected() {
        val main = phone.connect()
        // The link drops without any user action, so the app must report it and then connect
        // again.
        saber.dropLink()
        assertTrue(phone.waitFor { phone.lastToast() == "$NAME disconnected" })
        assertTrue(phone.waitFor(10000) { saber.isNotifying && appViewModel.bleDevice != null })
        assertTrue(phone.waitFor { phone.text(main, R.id.tv_bool) == NAME })
    }
}
