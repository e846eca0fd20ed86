package com.telvora.toybool

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.saber.SaberStandIn
import com.telvora.toybool.server.StyleServer
import com.telvora.toybool.ui.activity.BoolConnectActivity
import com.telvora.toybool.ui.activity.MainActivity
import com.telvora.toybool.ui.activity.WelcomeActivity
import com.telvora.toybool.utils.BleUtils
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The test side of the phone: the user's permission grants, the saber stand-in in range, the style
 * server stand-in, and the activity manager (Robolectric only records startActivity, so screens are
 * built here from the intents the app starts).
 */
class Phone {
    val saber: SaberStandIn = SaberStandIn.install()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    var server: StyleServer? = null

    init {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE
        )
        // A fresh install: the app keeps its settings and view model in process-wide singletons.
        SPUtils.getInstance("toy").clear(true)
        appViewModel.apply { bleDevice = null; isLogin = false; mcuVersion = "pro"; bytes.clear() }
    }

    /**
     * Starts the style server stand-in and points the app's server setting at it. The app reads the
     * setting once per process (ApiRepository), so later servers of the run take the same port.
     */
    fun startServer(): StyleServer =
        StyleServer.start(System.getProperty("toybool.baseUrl")?.let { java.net.URI(it).port } ?: 0).also {
        server = it
        System.setProperty("toybool.baseUrl", it.baseUrl)
    }

    /** Runs the main looper after [ms] of real time (for Timer threads and BLE answers). */
    fun idle(ms: Long = 0) {
        if (ms > 0) Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until [done] holds, for at most [ms] of real time. */
    fun waitFor(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle(50)
            if (done()) return true
        }
        return done()
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T {
        val controller = Robolectric.buildActivity(type, intent)
        controllers.add(controller)
        return controller.setup().get()
    }

    /** The screen that the app asked to start last, built as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(): T {
        idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("no screen was started")
        return start(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    /** The launcher, then the screen the splash opens. */
    fun launch(): MainActivity {
        start(WelcomeActivity::class.java)
        idle(1600)
        return next()
    }

    /**
     * Connects the saber as a user does: launch, the first-run dialog's button, the FORCEPARK row;
     * returns once it is connected with notifications on, its first frame sent, and the search
     * screen closed.
     */
    fun connect(): MainActivity {
        val main = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(com.telvora.base_lib.R.id.dialog_normal_midbtn).performClick()
        val search = next<BoolConnectActivity>()
        check(waitFor { row(search, SaberStandIn.NAME) != null }) { "the saber is not listed" }
        row(search, SaberStandIn.NAME)!!.performClick()
        check(waitFor(15000) {
            appViewModel.bleDevice != null && saber.isNotifying && search.isFinishing &&
                "55AA06012000000000AA" in saber.framesReceived
        }) { "the saber did not connect" }
        close(search)
        return main
    }

    /** The row of the search screen's list that shows [name], or null. */
    fun row(search: Activity, name: String): View? {
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }
    }

    /** Rebuilds a screen as Android does after a configuration change (its state saved and restored). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T =
        (controllers.first { it.get() === activity } as ActivityController<T>).recreate().get().also { idle() }

    /** Closes a screen the way Back or finish() does. */
    fun close(activity: Activity) {
        controllers.first { it.get() === activity }.pause().stop().destroy()
        idle()
    }

    fun tearDown() {
        // The app retries a lost saber for good (BleUtils). The next test runs in this process, so
        // the saber comes back in range here and no retry of this test reaches that one.
        if (BleUtils.reConnectTime > 0 && appViewModel.bleDevice == null) {
            saber.setInRange(true)
            val from = saber.framesReceived.size
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
            waitFor(10000) { "55AA06012000000000AA" in framesFrom(from) }
        }
        controllers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        idle()
        server?.stop()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Frames the saber received from [from] on, as hex. */
    fun framesFrom(from: Int): List<String> = saber.framesReceived.drop(from)

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Taps [id] (a second tap on a view needs the app's 500 ms click interval) and waits for [frame] alone and its answer. */
    fun tap(activity: Activity, id: Int, frame: String) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val from = saber.framesReceived.size
        click(activity, id)
        waitFor { framesFrom(from) == listOf(frame) }
        assertEquals(listOf(frame), framesFrom(from))
        idle(300)
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
