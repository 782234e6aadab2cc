/*
 * Carries an error's message and type, implementing ErrorEntity with value equality.
 */
package com.melrelio.data.entity

data class S3ErrorEntity(
    override val message: String,
    override val type: String
) : ErrorEntity
