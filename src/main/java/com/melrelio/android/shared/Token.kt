package com.melrelio.android.shared

/**
 * A one-time token from a mailed link, such as a password reset.
 */
data class Token(val value: String)
