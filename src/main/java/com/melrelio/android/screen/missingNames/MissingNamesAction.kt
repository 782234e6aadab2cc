/*
 * Inputs the names screen sends its state holder: each name field's new text, and a submit
 * request.
 */
package com.melrelio.android.screen.missingNames

import com.melrelio.android.screen.common.Action

sealed class MissingNamesAction : Action {
    class FirstNameChanged(val value: String) : MissingNamesAction()
    class LastNameChanged(val value: String) : MissingNamesAction()
    object Submit : MissingNamesAction()
}
