/*
 * Exception for billing failures, raised with the client's debug message.
 */
package com.melrelio.android.shared.billing

class BillingException(message: String):Exception(message)
