package com.melrelio.android.extensions

import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.melrelio.android.shared.ads.ConsentResult
import kotlin.coroutines.suspendCoroutine

/**
 * Asks for the user's consent status for these publishers and suspends until it is known.
 */
suspend fun ConsentInformation.requestConsentInfo(publisherIds: List<String>): ConsentResult =
    suspendCoroutine { continuation ->
        requestConsentInfoUpdate(publisherIds.toTypedArray(), ConsentInfoUpdateContinuationListener(continuation, this))
    }

/**
 * Consent is needed only in the EEA or where the location is unknown. A user tagged under the
 * age of consent gets non-personalized ads only; an unknown status is no consent yet.
 */
fun ConsentStatus.toConsentResult(isTaggedForUnderAgeOfConsent: Boolean, requestLocationInEeaOrUnknown: Boolean): ConsentResult =
    when {
        !requestLocationInEeaOrUnknown -> ConsentResult.NotNeeded
        this == ConsentStatus.PERSONALIZED -> ConsentResult.Granted(!isTaggedForUnderAgeOfConsent)
        this == ConsentStatus.NON_PERSONALIZED -> ConsentResult.Granted(false)
        else -> ConsentResult.NotGranted
    }
