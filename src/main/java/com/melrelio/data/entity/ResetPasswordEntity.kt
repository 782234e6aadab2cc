/*
 * Carries one required password string; Moshi codegen generates its JSON adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordEntity(val password: String)
