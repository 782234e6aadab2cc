/*
 * Turns a Credential into a CredentialModel by reading the credential's fields directly; a null
 * credential maps to null.
 */
package com.melrelio.data.entity.mapper

import com.google.android.gms.auth.api.credentials.Credential
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.CredentialModel

class CredentialMapper : Mapper<Credential?, CredentialModel?> {
    
    @Suppress("DEPRECATION")
    override fun map(from: Credential?): CredentialModel? {
        return from?.run { CredentialModel(mId, zzs, zzt, zzq) }
    }
}
