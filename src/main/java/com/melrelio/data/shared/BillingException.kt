/*
 * Exception carrying only a message, used to signal billing failures.
 */
package com.melrelio.data.shared

class BillingException(message: String) : Exception(message)
