/*
 * Checks LoginActivity and the account's own styles on the third tab (index 2) against the Phone
 * helper's server. Opening that tab while logged out starts the login screen. Input checks run
 * before any request, a wrong password keeps the screen open, and a good one stores the token and
 * account name and then finishes. Deleting an own style asks first and then removes it on the
 * server, while a delete refused by a restarted server keeps the row.
 */
package com.telvora.toybool

import android.widget.EditText
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.LoginActivity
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
import com.telvora.base_lib.R as BaseR

/** Login (LoginActivity) and the account's own styles (the third tab). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val phone = Phone()

    @After
    fun tearDown() = phone.tearDown()

    private fun field(login: LoginActivity, id: Int) = login.findViewById<EditText>(id).text.toString()

    @Test
    fun myStylesAskForALoginWhichSavesTheAccountAndLoadsItsStyles() {
        phone.startServer()
        val page = phone.styles(phone.launch(), 2)
        val login = phone.next<LoginActivity>()

        // Counts dialogs before the blank inputs, so the assertion below shows those inputs opened
        // none.
        val dialogs = ShadowDialog.getShownDialogs().size
        phone.tapLogin(login, "", "alice123")
        assertEquals(login.getString(R.string.enter_account), phone.lastToast())
        // A single space counts as no password.
        phone.tapLogin(login, "alice", " ")
        assertEquals(login.getString(R.string.enter_password), phone.lastToast())
        assertEquals("no request, no loading dialog", dialogs, ShadowDialog.getShownDialogs().size)

        phone.tapLogin(login, "alice", "wrong")
        // The server's message is shown as the toast text.
        assertTrue(phone.waitFor { phone.lastToast() == "Wrong account or password" })
        assertFalse(login.isFinishing)

        phone.tapLogin(login, "alice", "alice123")
        assertTrue(phone.waitFor { login.isFinishing })
        assertEquals(login.getString(R.string.successful), phone.lastToast())
        assertTrue(appViewModel.mSp.getString("token").isNotEmpty())
        assertEquals("alice", appViewModel.mSp.getString("username"))
        assertEquals("the password is not kept", "", appViewModel.mSp.getString("password"))
        phone.close(login)
        assertTrue(phone.waitFor { styleNames(page) == listOf("Pro Style 2") })

        // Next time (the app has forgotten the login), the login screen comes with the account filled in.
        appViewModel.isLogin = false
        // A refresh with isLogin off must start the login screen again; peek leaves the intent
        // queued for next to take.
        refreshLayout(page).autoRefresh()
        assertTrue(phone.waitRunning { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val again = phone.next<LoginActivity>()
        // The account comes from the saved username, and the password is blank because none was
        // saved.
        assertEquals("alice", field(again, R.id.et_account))
        assertEquals("", field(again, R.id.et_psd))
    }

    @Test
    fun deletingOwnStyleAsksThenDeletesItOnTheServer() {
        phone.startServer()
        val page = phone.styles(phone.launch(), 2)
        phone.logIn("bob", "bob456")
        // Each account sees only its own styles: bob has Pro Style 4 and alice has Pro Style 2.
        assertTrue(phone.waitFor { styleNames(page) == listOf("Pro Style 4") })

        tapRow(page, 0, R.id.btn_delete)
        assertEquals(page.getString(R.string.delete_tip), dialogText())
        phone.tapDialog(BaseR.id.dialog_normal_rightbtn)
        assertTrue(phone.waitFor { styleNames(page).isEmpty() })
        assertEquals(page.getString(R.string.successful), phone.lastToast())

        // Refreshing shows the delete reached the server, not just the list on screen.
        refreshLayout(page).autoRefresh()
        assertTrue(phone.waitRunning { refreshLayout(page).state == RefreshState.None })
        assertEquals(emptyList<String>(), styleNames(page))
    }

    @Test
    fun aRefusedDeleteToastsItsErrorAndKeepsTheRow() {
        phone.startServer()
        val page = phone.styles(phone.launch(), 2)
        phone.logIn()
        assertTrue(phone.waitFor { styleNames(page) == listOf("Pro Style 2") })
        // The server restarts and forgets the session.
        phone.server!!.stop()
        phone.startServer()

        tapRow(page, 0, R.id.btn_delete)
        phone.tapDialog(BaseR.id.dialog_normal_rightbtn)
        // With the session gone, the server refuses the delete, and the row is kept.
        assertTrue(phone.waitFor { phone.lastToast() == page.getString(R.string.delete_error) })
        assertEquals(listOf("Pro Style 2"), styleNames(page))
    }
}
