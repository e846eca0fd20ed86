/*
 * Shows a titled screen that hosts a web-based effect editor. The editor address depends on the
 * MCU version, and the stored token is appended as a query parameter. When the screen closes, it
 * sets the shared login flag.
 */
package com.telvora.toybool.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Constant
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.databinding.ActivityEffectEditorBinding
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.ui.viemodel.EffectEditorVM
import com.telvora.toybool.view.ProgressWebView

class EffectEditorActivity : BaseTitleActivity<EffectEditorVM, ActivityEffectEditorBinding>() {

    override fun getLayoutId() = R.layout.activity_effect_editor

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.editor))
        findViewById<ProgressWebView>(R.id.web_view).isEnabled = true
        findViewById<ProgressWebView>(R.id.web_view).requestFocus()

        val token = appViewModel.mSp.getString(SpCommon.TOKEN)
        // Only Constant.VERSION.PRO gets the first address; every other version value gets the
        // v4max path.
        val url: String = if(appViewModel.mcuVersion == Constant.VERSION.PRO)  "https://www.lightfx.example/Styles/SimpleEditorM" else "https://www.lightfx.example/Styles/v4max/SimpleEditorM"
        // When no token is stored, no client or address is set, so the web view loads nothing.
        token?.let {
            // Keep every navigation inside this web view
            findViewById<ProgressWebView>(R.id.web_view).setWebClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    view?.loadUrl(url)
                    return true
                }
            }, "$url?token=$it")
        }

    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        // Observers of loginRes in appViewModel receive true each time this activity is destroyed.
        appViewModel.loginRes.value = true
        super.onDestroy()
    }

}
