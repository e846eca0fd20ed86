/*
 * Splash screen that hides the toolbar and moves on to MainActivity after a delay. The delay runs
 * again from the start each time the screen resumes.
 */
package com.telvora.toybool.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.toybool.R
import com.telvora.toybool.databinding.ActivityWelcomeBinding
import com.telvora.toybool.ui.base.BaseTitleActivity
import java.util.Timer
import java.util.TimerTask

class WelcomeActivity : BaseTitleActivity<BaseViewModel, ActivityWelcomeBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_welcome

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarVisible(View.GONE)
    }

    private var timer: Timer? = null

    /**
     * Each resume schedules a fresh timer that opens MainActivity after 1500 ms; a pause cancels it.
     */
    override fun onResume() {
        super.onResume()
        // A new Timer is made on each resume because the Timer cancelled in onPause cannot
        // schedule tasks again.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer's background thread, not the main thread.
                startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                finish()
            }
        }, 1500)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling drops the pending task, so leaving before the delay ends does not open
        // MainActivity.
        timer?.cancel()
    }

    override fun createObserver() {
    }
}
