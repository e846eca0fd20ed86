/*
 * Holds app-wide state for the BLE device connection, login results, incoming data and firmware
 * version, and on creation configures logging, preferences, crash reporting, BLE and
 * pull-to-refresh defaults. Its device and UUID fields start null.
 */
package com.telvora.toybool.app

import android.app.Application
import android.os.Process
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.BezierRadarHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvora.base_lib.app.appContext
import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.toybool.common.Constant
import com.telvora.toybool.utils.SettingUtils
import com.tencent.bugly.crashreport.CrashReport
import me.hgj.jetpackmvvm.callback.livedata.StringLiveData
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import java.util.UUID

class AppViewModel: BaseViewModel() {

    var bleDevice: BleDevice? = null
    var serviceUuid: UUID? = null
    var writeCharacterUuid: UUID? = null
    var notifyCharacterUuid: UUID? = null
    lateinit var mSp: SPUtils
    val readRes = EventLiveData<ByteArray>()
    //登录结果
    val loginRes = EventLiveData<Boolean>()
    var isLogin = false
    val bytes: MutableList<Byte> = ArrayList()
    var packDataLength = 387
    var mcuVersion = Constant.VERSION.PRO
    var mcuVersionObserver = StringLiveData()

    init {
        LogUtils.getConfig().setLogSwitch(false)
        // Only the main process, whose name equals the package name, gets mSp; in any other
        // process, or if the name lookup returns null, reading mSp throws
        // UninitializedPropertyAccessException.
        val processName: String? = SettingUtils.getProcessName(Process.myPid())

        // 仅在主进程中初始化 SPUtils
        if (appContext.packageName ==processName){
            mSp = SPUtils.getInstance("toy")
        }
        // 注册本地Crash上报
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false)

        // Logging is off and connects time out after 3000 ms; init needs appContext to be an
        // Application, or the cast throws ClassCastException.
        BleManager.getInstance()
            .enableLog(false)
            .setConnectOverTime(3000)//设置连接时长
            .init(appContext as Application)
        // 全局设置SmartRefreshLayout的默认实现（如果不全局设置下面就不需要设置了）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            BezierRadarHeader(context)
        }
        // Each footer built first resets the global ClassicsFooter loading and finish texts, so
        // footers created from then on show these strings.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter.REFRESH_FOOTER_LOADING = "Loading..."
            ClassicsFooter.REFRESH_FOOTER_FINISH = "Loading Done"
            ClassicsFooter(context)
        }
    }
}
