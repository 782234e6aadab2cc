/*
 * Three card claim states; only Claimed makes isClaimed return true.
 */
package com.melrelio.domain.model.goalkeeper

sealed interface ClaimStatus {

    fun isClaimed(): Boolean = this is Claimed

    object Claimed : ClaimStatus
    object Empty : ClaimStatus
    object Progress : ClaimStatus
}
