/*
 * Drives the styles screen through the Phone helper and checks which address each opened web
 * screen loads. A row's preview button opens PreviewActivity on a vendor style page. The editor
 * opens EffectEditorActivity on a page carrying the stored login token. Each test starts the
 * helper's server, reaches a styles tab from the main screen, then reads the last URL the new
 * screen's web view loaded through page. A Pro V2 saber, once the main screen shows Pro2, moves
 * both addresses onto their v4max paths.
 */
package com.telvora.toybool

import android.app.Activity
import android.webkit.WebView
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.ui.activity.BladeEffectActivity
import com.telvora.toybool.ui.activity.EffectEditorActivity
import com.telvora.toybool.ui.activity.LoginActivity
import com.telvora.toybool.ui.activity.PreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A row's preview (PreviewActivity) and the effect editor (EffectEditorActivity). */
@RunWith(RobolectricTestRunner::class)
class EditorPreviewTest {
    private val phone = Phone()

    @After
    fun tearDown() = phone.tearDown()

    /**
     * Robolectric's WebView shadow records the last address passed to loadUrl, so each test
     * compares that address and never needs the page itself.
     */
    private fun page(screen: Activity) = shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl

    @Test
    fun previewOpensTheStylePageOfThatStyle() {
        phone.startServer()
        val page = phone.styles(phone.launch(), 1)
        assertTrue(phone.waitFor { styleNames(page).size == 5 })
        tapRow(page, 1, R.id.btn_preview)
        assertEquals("https://www.vendor.example/Styles/ShowStyle?id=102", page(phone.next<PreviewActivity>()))
    }

    @Test
    fun editorOpensWithTheTokenOnceLoggedInAndTheLoginScreenBefore() {
        phone.startServer()
        val page = phone.styles(phone.launch(), 2)
        phone.close(phone.next<LoginActivity>()) // the user backs out of the login the tab asked for
        phone.tapEditor(page)
        phone.logIn()

        phone.tapEditor(page)
        // The token is read back after logIn, so the expected URL uses whatever value the login
        // stored.
        val token = appViewModel.mSp.getString("token")
        assertEquals("https://www.lightfx.example/Styles/SimpleEditorM?token=$token", page(phone.next<EffectEditorActivity>()))
    }

    @Test
    fun aProV2SaberGetsTheV4MaxPreviewAndEditor() {
        phone.startServer()
        phone.saber.setProV2(true)
        val main = phone.connect()
        assertTrue(phone.waitFor { phone.text(main, R.id.tv_version) == "Pro2" })
        val page = phone.styles(main, 1)
        assertTrue(phone.waitFor { styleNames(page).isNotEmpty() })
        tapRow(page, 0, R.id.btn_preview)
        assertEquals("https://www.vendor.example/Styles/v4max/ShowStyle?id=1", page(phone.next<PreviewActivity>()))

        // The editor button is on tab 2, reached through the activity that hosts the preview tab.
        val mine = phone.selectTab(page.requireActivity() as BladeEffectActivity, 2)
        phone.logIn()
        phone.tapEditor(mine)
        val token = appViewModel.mSp.getString("token")
        assertEquals("https://www.lightfx.example/Styles/v4max/SimpleEditorM?token=$token", page(phone.next<EffectEditorActivity>()))
    }
}
