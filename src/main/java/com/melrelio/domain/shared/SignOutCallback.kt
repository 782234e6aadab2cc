/*
 * Sign-out hook; SignOutCallback { ... } builds one from a suspending lambda that runs on each
 * doOnSignOut call.
 */
package com.melrelio.domain.shared

interface SignOutCallback {
    suspend fun doOnSignOut()

    companion object {
        operator fun invoke(onSignOut: suspend () -> Unit): SignOutCallback = object : SignOutCallback {
            override suspend fun doOnSignOut() {
                onSignOut()
            }
        }
    }
}
