package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.SignUpRequestEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SignUpRequestModel

/**
 * Direction is model to entity, unlike most mappers here; avatarMediaId is always sent as null.
 */
class SignUpRequestMapper : Mapper<SignUpRequestModel, SignUpRequestEntity> {

    override fun map(from: SignUpRequestModel) = SignUpRequestEntity(
        email = from.email,
        password = from.password,
        firstName = from.firstName,
        lastName = from.lastName,
        avatarMediaId = null
    )

}
