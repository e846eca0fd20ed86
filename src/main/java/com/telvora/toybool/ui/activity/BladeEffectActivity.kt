/*
 * Shows the blade effect screen as three tabs: local, public and personal effects. A ViewPager
 * pages between them, and its adapter reads the fragment and title lists built in initView. The
 * toolbar's left button and the hardware back key both go through exitDialog, which writes
 * Command.EXIT_LIGHT to the device before finishing. The right button opens the effect editor when
 * appViewModel.isLogin is set, and the login screen otherwise.
 */
package com.telvora.toybool.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telvora.base_lib.ext.setNoRepeatClick
import com.telvora.toybool.R
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.Command
import com.telvora.toybool.databinding.ActivityBladeEffectBinding
import com.telvora.toybool.ui.base.BaseTitleActivity
import com.telvora.toybool.ui.fragment.BladeEffectFragment
import com.telvora.toybool.ui.fragment.LocalEffectFragment
import com.telvora.toybool.ui.viemodel.EffectVM
import com.telvora.toybool.utils.BleUtils

class BladeEffectActivity : BaseTitleActivity<EffectVM, ActivityBladeEffectBinding>() {
    /**
     * Tab titles, where index i matches mFragments[i]. The adapter and the tab strip both read
     * this list, so it must stay the same length as mFragments.
     */
    private val mTitlesArrays = mutableListOf<String>()
    lateinit var mFragments: MutableList<Fragment>

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.blade_effects))
        mTitlesArrays.addAll(arrayOf(getString(R.string.local_blade_effects), getString(R.string.public_blade_effects), getString(R.string.my_blade_effects)))
        // Empties the shared byte buffer in appViewModel each time the screen is built, so bytes
        // from an earlier visit are not kept.
        appViewModel.bytes.clear()
        mFragments = ArrayList()
        mFragments.add(LocalEffectFragment())
        // The two BladeEffectFragment pages differ only by their constructor argument: 0 sits
        // under the public title and 1 under the personal title, matching the title order.
        mFragments.add(BladeEffectFragment(0))
        mFragments.add(BladeEffectFragment(1))
        mDataBinding.viewPager.adapter = object :
            FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitlesArrays[position]
            }
        }

        // setViewPager builds one tab per title in the array, so tabCount in the loop below is
        // three.
        mDataBinding.tab.setViewPager(mDataBinding.viewPager, mTitlesArrays.toTypedArray())
        // Lets each tab title wrap onto two lines instead of being forced onto one.
        for (i in 0 until mDataBinding.tab.tabCount) {
            mDataBinding.tab.getTitleView(i).isSingleLine = false
            mDataBinding.tab.getTitleView(i).setLines(2)
        }
        // A limit of 4 is above the three pages, so every page stays alive once created and
        // swiping back does not rebuild its fragment.
        mDataBinding.viewPager.offscreenPageLimit = 4
        mDataBinding.tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blade_effect
    }

    override fun createObserver() {
    }

    override fun initListener() {
        super.initListener()
        setNoRepeatClick(findViewById<ImageView>(R.id.tv_toolbar_left), findViewById<TextView>(R.id.tv_toolbar_right)) {
            when (it.id) {
                R.id.tv_toolbar_left -> exitDialog()
                R.id.tv_toolbar_right -> {
                    if (appViewModel.isLogin) {
                        startActivity(Intent(this@BladeEffectActivity, EffectEditorActivity::class.java))
                    } else {
                        startActivity(Intent(this@BladeEffectActivity, LoginActivity::class.java))
                    }
                }
            }
        }
    }

    // Sends the exit command to the device, then closes the screen
    fun exitDialog() {
        BleUtils.write(Command.EXIT_LIGHT)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Acts only on the press and not the release, so one back tap sends a single exit
            // command. Returning true keeps the default back handling from also running.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                exitDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
