/*
 * Models each state a store purchase can be in as one sealed hierarchy, so a `when` over
 * PurchaseStatus must cover every case. The singleton states carry no data. Purchased and Consumed
 * keep the raw billing response code, and their toString renders it through responseString.
 * Unverified pairs an order id with an AppError.
 */
package com.melrelio.android.screen.store

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.melrelio.domain.AppError

sealed class PurchaseStatus {

    object Idle : PurchaseStatus() {

        /**
         * Each object overrides toString to print a bare name instead of the default class name
         * with a hash code.
         */
        override fun toString(): String = "Idle"
    }


    object Processing : PurchaseStatus() {

        override fun toString(): String = "Processing"
    }


    /**
     * The response code is stored as a plain Int, so a code with no named branch in responseString
     * still fits here.
     */
    data class Purchased(

        val responseCode: Int,

        val purchases: List<Purchase>

    ) : PurchaseStatus() {

        /**
         * Prints the code by name: a code equal to BillingResponseCode.OK appears as
         * responseCode=OK rather than as its integer.
         */
        override fun toString(): String =

            "Purchased(responseCode=${responseString(responseCode)}, purchases=$purchases)"
    }

    data class Consumed(

        val responseCode: Int,

        val purchase: Purchase

    ) : PurchaseStatus() {

        override fun toString(): String =

            "Consumed(responseCode=${responseString(responseCode)}, purchase=$purchase)"
    }


    object Pending : PurchaseStatus() {

        override fun toString(): String = "Pending"
    }


    object Verified : PurchaseStatus() {

        override fun toString(): String = "Verified"
    }


    /**
     * Keeps the default data-class toString, so its output lists orderId and error as they stand.
     */
    data class Unverified(

        val orderId: String,

        val error: AppError

    ) : PurchaseStatus()

    // Maps a billing response code to its readable name.
    fun responseString(responseCode: Int) = when (responseCode) {

        /**
         * Each branch matches one BillingResponseCode constant. Any integer not listed reaches the
         * else branch and yields UNKNOWN, so the conversion never throws.
         */
        BillingClient.BillingResponseCode.OK -> "OK"

        BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"

        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"

        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"

        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"

        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"

        BillingClient.BillingResponseCode.ERROR -> "ERROR"

        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"

        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED "

        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"

        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"

        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"

        else -> "UNKNOWN"
    }
}
