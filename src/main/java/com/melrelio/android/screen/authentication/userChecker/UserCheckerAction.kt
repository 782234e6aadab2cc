package com.melrelio.android.screen.authentication.userChecker

import com.melrelio.android.screen.common.Action

sealed class UserCheckerAction : Action {
    object CheckUser : UserCheckerAction()
}
