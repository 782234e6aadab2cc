/*
 * Name edits from the personal details step, each carrying the new value of one name field.
 */
package com.melrelio.android.screen.authentication.signUp.personal_details

import com.melrelio.android.screen.common.Action

sealed class PersonalDetailsAction : Action {
    class FirstNameChanged(val value: String) : PersonalDetailsAction()
    class LastNameChanged(val value: String) : PersonalDetailsAction()
}
