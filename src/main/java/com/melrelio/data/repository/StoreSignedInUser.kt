/*
 * Saves a signed-in user on the IO dispatcher, then returns that same model so the caller can keep
 * using it.
 */
package com.melrelio.data.repository

import com.melrelio.domain.model.SignedInUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserRepositoryImpl.storeSignedInUser(signed: SignedInUserModel) =
    signed.apply {
        withContext(Dispatchers.IO) { saveSignedInUser(signed) }
    }
