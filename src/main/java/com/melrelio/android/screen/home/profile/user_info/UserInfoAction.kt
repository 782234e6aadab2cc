/*
 * Closed set of user-info actions, with ClearError as its single stateless member.
 */
package com.melrelio.android.screen.home.profile.user_info

import com.melrelio.android.screen.common.Action

sealed class UserInfoAction : Action {
    object ClearError : UserInfoAction()
}
