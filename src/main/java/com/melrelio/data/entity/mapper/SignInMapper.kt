/*
 * Copies email and password from a sign-in request entity into the domain model, going from entity
 * to model.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.SignInRequestEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SignInRequestModel

class SignInMapper : Mapper<SignInRequestEntity, SignInRequestModel> {
    override fun map(from: SignInRequestEntity) = SignInRequestModel(
        email = from.email,
        password = from.password
    )
}
