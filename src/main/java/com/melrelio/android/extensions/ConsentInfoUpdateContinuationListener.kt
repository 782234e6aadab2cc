/*
 * Adapts ads consent update callbacks to a suspended coroutine, which resumes once with either a
 * consent result or an error result.
 */
package com.melrelio.android.extensions

import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.melrelio.android.shared.ads.ConsentResult
import com.melrelio.domain.AppError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ConsentInfoUpdateContinuationListener(
  private val cont: Continuation<ConsentResult>,
  private val consentInformation: ConsentInformation
) : ConsentInfoUpdateListener {

  override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
    // Both flags are read at callback time and passed along with the status into the conversion to
    // a ConsentResult.
    val isTaggedForUnderAgeOfConsent = consentInformation.isTaggedForUnderAgeOfConsent
    val requestLocationInEeaOrUnknown = consentInformation.isRequestLocationInEeaOrUnknown

    cont.resume(
        value = consentStatus.toConsentResult(
            isTaggedForUnderAgeOfConsent,
            requestLocationInEeaOrUnknown
        )
    )
  }

  /**
   * A null message is passed through as it is, and the coroutine resumes normally with an error
   * result instead of throwing.
   */
  override fun onFailedToUpdateConsentInfo(error: String?) {
    cont.resume(
        value = ConsentResult.Error(
            error = AppError.AdsError.ConsentUpdateError(
                messageNullable = error
            )
        )
    )
  }

}
