/*
 * Shows a style preview web page for the style id handed over in the launch extras. The
 * companion's startActivity stores the id under STYLE_ID, getBundleExtras copies it into mStyleId,
 * and initView appends it as the id query parameter to a base URL chosen by the connected device's
 * MCU version. Links tapped inside the page open in the same web view. Screen sizing for this
 * activity follows the CustomAdapt overrides at the end of the file.
 */
package com.telvora.toybool.ui.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Constant
import com.telvora.toybool.databinding.ActivityPreviewBinding
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.view.ProgressWebView
import me.jessyan.autosize.internal.CustomAdapt

class PreviewActivity : BaseTitleActivity<BaseViewModel, ActivityPreviewBinding>(), CustomAdapt {

    var mStyleId: String = ""

    override fun getLayoutId(): Int = R.layout.activity_preview

    override fun getBundleExtras(extras: Bundle) {
        super.getBundleExtras(extras)
        // If the key is absent, the id is empty, so the loaded URL ends with "?id=" and no id
        // value.
        mStyleId = extras.getString(STYLE_ID, "")
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.show_style))

        // Only Constant.VERSION.PRO picks the first path; every other version, including an unset
        // one, gets the v4max path.
        val url = if (appViewModel.mcuVersion == Constant.VERSION.PRO) {
            "https://www.vendor.example/Styles/ShowStyle"
        } else "https://www.vendor.example/Styles/v4max/ShowStyle"
        findViewById<ProgressWebView>(R.id.web_view).setWebClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Loading the URL here and returning true keeps every link click inside this web
                // view instead of passing it to a browser app.
                view?.loadUrl(url)
                return true
            }
        }, "$url?id=${mStyleId}")
        findViewById<ProgressWebView>(R.id.web_view).setInitialScale(25)
    }

    override fun createObserver() {
    }

    companion object {
        const val STYLE_ID = "style_id"

        fun startActivity(activity: FragmentActivity, styleId: String) {
            val bundle = Bundle()
            bundle.putString(STYLE_ID, styleId)
            activity.startActivity(
                Intent(activity, PreviewActivity::class.java).putExtras(bundle)
            )
        }
    }

    /**
     * With false, AndroidAutoSize scales this screen by its height, and getSizeInDp gives a design
     * height of 360 dp.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 360f
    }

}
