/*
 * Base ViewModel that logs a verbose message on creation and another on onCleared. Both are tagged
 * with the concrete subclass's simple name, which traces each instance's lifetime.
 */
package com.melrelio.android.screen

import androidx.lifecycle.ViewModel
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.logger.Tag

abstract class MelreLioViewModel : ViewModel() {

    init {
        // javaClass gives the runtime subclass here, so each tag names the real ViewModel.
        Logger.instance.v("init", Tag(javaClass.simpleName))
    }

    override fun onCleared() {
        Logger.instance.v("onCleared", Tag(javaClass.simpleName))
        super.onCleared()
    }
}
