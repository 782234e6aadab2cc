/*
 * Contract for checking one non-null value, answering with a ValidationResult.
 */
package com.melrelio.domain

interface ValidationRule<Type : Any> {

    fun isValid(value: Type): ValidationResult
}
