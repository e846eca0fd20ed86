package com.telvora.toybool.ui.viemodel

import com.telvora.base_lib.app.base.BaseViewModel
import com.telvora.base_lib.ext.toast
import com.telvora.toybool.api.ApiRepository
import com.telvora.toybool.app.appViewModel
import com.telvora.toybool.common.SpCommon
import me.hgj.jetpackmvvm.callback.livedata.BooleanLiveData

class LoginVM : BaseViewModel() {
    val loginRes = BooleanLiveData()

    fun login(userName: String, psd: String) {
        requestFlowNoFilter(
            block = {
                ApiRepository.login(userName, psd)
            }, success = {
                if (it.errorCode() == 1) {
                    //登录成功
                    appViewModel.mSp.put(SpCommon.TOKEN, it.data()?.token)
                    appViewModel.mSp.put(SpCommon.USERNAME, userName)
                    // The password is not kept on the phone (the token keeps the session);
                    // one that an earlier login kept is removed.
                    appViewModel.mSp.remove(SpCommon.PASSWORD)
                    loginRes.value = true
                } else {
                    toast(it.errorMsg())
                }
            }
        )
    }


}
