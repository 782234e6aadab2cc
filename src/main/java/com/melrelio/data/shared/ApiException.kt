/*
 * HTTP error carrying status and parsed error fields; the message has a fixed default.
 */
package com.melrelio.data.shared

class ApiException(
    val responseCode: Int,
    val errorType: String?,
    val errorMessage: String?,
    val data: Any?
) : Exception(errorMessage ?: "Unknown api error")
