package com.telvora.toybool

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.BladeEffectActivity
import com.telvora.toybool.ui.activity.LoginActivity
import com.telvora.toybool.ui.activity.MainActivity
import com.telvora.toybool.ui.fragment.BladeEffectFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.telvora.base_lib.R as BaseR

// Helpers of the online style tests (this file, LoginTest, EditorPreviewTest, NetErrorTest).

/** waitFor with the main looper's clock moving too (animations, postDelayed, the no-repeat click interval). */
fun Phone.waitRunning(ms: Long = 10000, done: () -> Boolean): Boolean =
    waitFor(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

/** The main looper's clock moves on by [ms] (e.g. past the no-repeat interval of a button). */
fun Phone.later(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Fills in the login screen and taps its button (the clock moves past the no-repeat interval first). */
fun Phone.tapLogin(login: LoginActivity, account: String, password: String) {
    later()
    login.findViewById<EditText>(R.id.et_account).setText(account)
    login.findViewById<EditText>(R.id.et_psd).setText(password)
    click(login, R.id.btn_login)
}

/** Logs in on the login screen the app opened last and closes it when the app finishes it. */
fun Phone.logIn(account: String = "alice", password: String = "alice123") {
    val login = next<LoginActivity>()
    tapLogin(login, account, password)
    check(waitFor { login.isFinishing }) { "login failed: ${lastToast()}" }
    close(login)
}

/** Opens the blade effects screen from the main screen and taps the tab [tab]; returns its page. */
fun Phone.styles(main: MainActivity, tab: Int): BladeEffectFragment {
    click(main, R.id.iv_blade_effect_up)
    return selectTab(next(), tab)
}

fun Phone.selectTab(screen: BladeEffectActivity, tab: Int): BladeEffectFragment {
    (screen.mDataBinding.tab.getTitleView(tab).parent as View).performClick()
    idle()
    return screen.mFragments[tab] as BladeEffectFragment
}

/** Taps the page's editor button (after the no-repeat interval). */
fun Phone.tapEditor(page: BladeEffectFragment) {
    later()
    page.requireView().findViewById<View>(R.id.btn_editor).performClick()
    idle()
}

fun styleNames(page: BladeEffectFragment) = page.mAdapter.data.map { it.name }

fun refreshLayout(page: BladeEffectFragment): SmartRefreshLayout = page.requireView().findViewById(R.id.smart_layout)

/** Taps the button [id] of row [pos] of the page's list. */
fun tapRow(page: BladeEffectFragment, pos: Int, id: Int) {
    val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(id).performClick()
}

fun dialogText(dialog: Dialog = ShadowDialog.getLatestDialog()): String? =
    (dialog.findViewById<TextView>(BaseR.id.dialog_normal_content) ?: dialog.findViewById(R.id.loading_tips))?.text?.toString()

/** Taps a button (e.g. base_lib's dialog_normal_rightbtn) of the dialog shown last. */
fun Phone.tapDialog(id: Int) {
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    idle()
}

/** The dialog that shows now (the last one opened, if several). */
fun showing(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

/** The texts of every dialog shown so far (a dismissed one keeps its last text). */
fun shownTexts(): List<String?> = ShadowDialog.getShownDialogs().map { dialogText(it) }

@RunWith(RobolectricTestRunner::class)
class OnlineStylesTest {
    private val phone = Phone()

    @After
    fun tearDown() = phone.tearDown()

    /** The style frames (sub-command C0) the saber received from [from] on. */
    private fun styleFrames(from: Int) = phone.framesFrom(from).filter { it.substring(8, 10) == "C0" }

    /** The public tab with a connected saber, once it and the local effects tab have loaded. */
    private fun connectedPublicTab(): BladeEffectFragment {
        phone.startServer()
        val page = phone.styles(phone.connect(), 1)
        assertTrue(phone.waitFor(10000) { styleNames(page).isNotEmpty() && appViewModel.mSp.getString("light_data").isNotEmpty() })
        return page
    }

    private fun hex(s: String) = s.toByteArray().joinToString("") { "%02X".format(it) }

    @Test
    fun publicStylesOfAProV2SaberLoadPageOneRefreshAndLoadMore() {
        phone.startServer()
        phone.saber.setProV2(true)
        val main = phone.connect()
        assertTrue(phone.waitFor { phone.text(main, R.id.tv_version) == "Pro2" })
        val page = phone.styles(main, 1)
        val first = (1..20).map { "Style %02d".format(it) }
        assertTrue(phone.waitFor { styleNames(page) == first })

        refreshLayout(page).autoLoadMore()
        assertTrue(phone.waitRunning {
            styleNames(page) == first + (21..25).map { "Style $it" } && refreshLayout(page).state == RefreshState.None
        })

        refreshLayout(page).autoRefresh()
        assertTrue(phone.waitRunning { styleNames(page) == first && refreshLayout(page).state == RefreshState.None })
    }

    @Test
    fun publicStylesOfAProSaberAreOfType64() {
        phone.startServer()
        val page = phone.styles(phone.launch(), 1)
        assertTrue(phone.waitFor { styleNames(page) == (1..5).map { "Pro Style $it" } })
    }

    @Test
    fun useStyleAsksForASlotDownloadsItAndUploadsItInPacketsWithItsReadme() {
        val page = connectedPublicTab()
        val from = phone.saber.framesReceived.size
        tapRow(page, 2, R.id.btn_use) // Pro Style 3: 800 bytes
        assertEquals(page.getString(R.string.close_tip), dialogText())
        phone.tapDialog(BaseR.id.dialog_normal_rightbtn)

        val toasts = ShadowToast.shownToastCount()
        assertTrue(phone.waitRunning(20000) {
            ShadowToast.shownToastCount() > toasts && phone.lastToast() == page.getString(R.string.successful)
        })
        val data = ByteArray(800) { (0xD1 + 13 * it).toByte() }
        val body = data.joinToString("") { "%02X".format(it) }
        // 380 bytes per packet (packDataLength 387 - 7): length FF and 383 - 255 = 0x80 beyond it; then 40 + 3.
        assertEquals(listOf("55AA0602C005000000AA", "55AA0602C001320000AA",
            "55AAFF80C002${body.substring(0, 760)}AA", "55AAFF80C002${body.substring(760, 1520)}AA",
            "55AA2B00C002${body.substring(1520)}AA", "55AA0602C003320000AA",
            "55AA1502C00432${hex("Pro blade style 3")}AA"), styleFrames(from))
        assertArrayEquals(data, phone.saber.getStyle(0x32))
        assertEquals("Pro blade style 3", phone.saber.getReadme(0x32))
        val texts = shownTexts()
        assertTrue(texts.toString(), "Downloading file 50: 100%" in texts)
        assertTrue(texts.toString(), texts.any { it?.startsWith("Uploading file 50: ") == true })
    }

    @Test
    fun cancellingTheUploadSendsTheCancelFrame() {
        val page = connectedPublicTab()
        val from = phone.saber.framesReceived.size
        tapRow(page, 0, R.id.btn_use) // Pro Style 1: 4200 bytes, 12 packets
        phone.tapDialog(BaseR.id.dialog_normal_rightbtn)
        val packets = { styleFrames(from).count { it.startsWith("55AAFF80C002") } }
        assertTrue(phone.waitRunning(30000) { packets() >= 3 })
        val progress = showing()!!
        progress.findViewById<View>(R.id.tv_cancel).performClick()
        // An upload loop that reads the emptied packet list crashes the app while the looper runs on.
        assertTrue(phone.waitRunning { styleFrames(from).last() == "55AA0602C006320000AA" })
        assertEquals(page.getString(R.string.upload_cancel), phone.lastToast())
        assertTrue(packets() < 12)
        assertFalse(styleFrames(from).any { it.startsWith("55AA0602C003") })
        assertFalse(progress.isShowing)
        assertNull(phone.saber.getStyle(0x32))
    }

    @Test
    fun fullStorageShowsItsDialogAndDownloadsNothing() {
        phone.saber.setStyleStorageFull(true)
        val page = connectedPublicTab()
        val from = phone.saber.framesReceived.size
        tapRow(page, 0, R.id.btn_use)
        phone.tapDialog(BaseR.id.dialog_normal_rightbtn)
        assertTrue(phone.waitFor { showing()?.let { dialogText(it) } == page.getString(R.string.sdk_full_tip) })
        phone.idle(500)
        assertEquals(listOf("55AA0602C005000000AA"), styleFrames(from))
    }
}
