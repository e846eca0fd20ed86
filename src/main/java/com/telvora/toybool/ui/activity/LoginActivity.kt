/*
 * Collects an account and password, prefilled from shared preferences, and passes them to LoginVM
 * after checking that neither is blank. The outcome is published on the app-wide
 * appViewModel.loginRes: true once vm.loginRes emits, or false if the screen finishes before a
 * login is recorded.
 */
package com.telvora.toybool.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.SpCommon
import com.telvora.toybool.databinding.ActivityLoginBinding
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.ui.viemodel.LoginVM

class LoginActivity : BaseTitleActivity<LoginVM, ActivityLoginBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarVisible(View.GONE)
        // Only non-null saved values are filled in; otherwise the fields keep their layout
        // contents.
        appViewModel.mSp.getString(SpCommon.USERNAME)?.let {
            findViewById<EditText>(R.id.et_account).setText(it)
        }
        appViewModel.mSp.getString(SpCommon.PASSWORD)?.let {
            findViewById<EditText>(R.id.et_psd).setText(it)
        }
    }

    override fun initListener() {
        arrayOf(
            findViewById<View>(R.id.btn_login),
            findViewById<View>(R.id.iv_back)
        )
            .setNoRepeatClick {
                when (it.id) {
                    R.id.iv_back -> {
                        finish()
                    }
                    R.id.btn_login -> {
                        // Both values are trimmed, so input made only of spaces counts as empty
                        // and shows the matching prompt.
                        val account =
                            findViewById<EditText>(R.id.et_account).text.toString().trim()
                        val psd = findViewById<EditText>(R.id.et_psd).text.toString().trim()
                        if (account.isEmpty())
                            toast(this, getString(R.string.enter_account))
                        else if (psd.isEmpty())
                            toast(this, getString(R.string.enter_password))
                        else
                            vm.login(account, psd)
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // The success observer sets isLogin before calling finish(), so a successful login never
        // posts false here; closing through iv_back or the back key does post false.
        if (isFinishing && !appViewModel.isLogin)
            appViewModel.loginRes.postValue(false)
    }


    override fun createObserver() {
        // Every emission of vm.loginRes is handled as a success; the emitted value itself is not
        // read.
        vm.loginRes.observe(this) {
            appViewModel.loginRes.postValue(true)
            appViewModel.isLogin = true
            toast(this, getString(R.string.successful))

            finish()
        }
    }

}
