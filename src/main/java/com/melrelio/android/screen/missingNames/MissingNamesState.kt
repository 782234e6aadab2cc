/*
 * Immutable snapshot of the names form, holding its values and errors plus the update request's
 * progress, which starts at None.
 */
package com.melrelio.android.screen.missingNames

import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsState
import com.melrelio.android.shared.RequestStatus

data class MissingNamesState(
    val personalDetailsState: PersonalDetailsState = PersonalDetailsState(),
    val requestStatus: RequestStatus<Unit> = RequestStatus.None
)
