/*
 * Robolectric tests of failed style-server requests: a refresh the server refuses, a refresh with
 * the server stopped, and handleError called directly. The refresh tests wait with waitRunning so
 * the layout's animations can finish. They then check the toast text and that the layout has
 * returned to RefreshState.None.
 */
package com.telvora.toybool

import android.widget.TextView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telvora.base_lib.network.exception.AppException
import com.telvora.toybool.net.handleError
import com.telvora.toybool.ui.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Requests that the server refuses or that cannot reach it. */
@RunWith(RobolectricTestRunner::class)
class NetErrorTest {
    private val phone = Phone()

    @After
    fun tearDown() = phone.tearDown()

    /**
     * The text that both toast paths show when the server cannot be reached.
     */
    private val network = "Network connection failed, please check the network"

    /** The text of the latest toast of the shared handler (ToastUtils shows it in its own view). */
    private fun longToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun aRefusedListToastsTheServersMessageAndEndsTheRefresh() {
        phone.startServer()
        // Tab 2 needs a login, so the app opens the login screen that logIn fills in.
        val page = phone.styles(phone.launch(), 2)
        phone.logIn()
        assertTrue(phone.waitFor { styleNames(page) == listOf("Pro Style 2") })
        phone.server!!.stop()
        phone.startServer() // a restarted server no longer knows the token

        // Refreshing sends the old token. The refused request must end in the server's "Please log
        // in" toast and a finished refresh.
        refreshLayout(page).autoRefresh()
        assertTrue(phone.waitRunning { phone.lastToast() == "Please log in" })
        assertTrue(phone.waitRunning { refreshLayout(page).state == RefreshState.None })
    }

    @Test
    fun anUnreachableServerToastsAnErrorAndEndsTheRefresh() {
        phone.startServer()
        val page = phone.styles(phone.launch(), 1)
        assertTrue(phone.waitFor { styleNames(page).size == 5 })
        phone.server!!.stop()

        refreshLayout(page).autoRefresh()
        assertTrue(phone.waitRunning { phone.lastToast() == network })
        assertTrue(phone.waitRunning { refreshLayout(page).state == RefreshState.None })
        // The failed refresh leaves the five styles loaded earlier in the list.
        assertEquals(5, styleNames(page).size)
    }

    @Test
    fun theSharedHandlerOpensLoginFor10000IgnoresCode1000AndToastsTheRest() {
        phone.startServer()
        val main = phone.launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Baseline count, so the test can show that code 1000 adds no toast.
        val toasts = ShadowToast.shownToastCount()
        handleError(main, AppException(1000, "quiet", null))
        phone.idle()
        assertNull(app.peekNextStartedActivity())
        assertEquals(toasts, ShadowToast.shownToastCount())
        // Code 10000 starts LoginActivity. peekNextStartedActivity stayed null above, so this is
        // the only start.
        handleError(main, AppException(10000, "Please log in", null))
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)

        // A login that cannot reach the server ends in the shared handler.
        phone.server!!.stop()
        phone.click(main, R.id.iv_blade_effect_up)
        // phone.next() is the blade effects screen, and choosing tab 2 there opens the login
        // screen.
        phone.selectTab(phone.next(), 2)
        phone.tapLogin(phone.next(), "alice", "alice123")
        // longToast is used because this toast's text sits in its own view, not in the shadow's
        // plain text.
        assertTrue(phone.waitFor { longToast() == network })
    }
}
