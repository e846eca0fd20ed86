/*
 * A view model holding a single flag that marks a change to the local bin.
 */
package com.telvora.toybool.ui.viemodel

import com.telvora.base_lib.app.base.BaseViewModel

class EffectVM : BaseViewModel() {
    var localHasChange = false // 本地bin有变化
}
