/*
 * An empty view model for the effect editor that adds nothing to BaseViewModel.
 */
package com.telvora.toybool.ui.viemodel

import com.telvora.base_lib.app.base.BaseViewModel

class EffectEditorVM : BaseViewModel() {
}
