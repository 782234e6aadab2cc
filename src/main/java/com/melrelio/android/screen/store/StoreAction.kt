/*
 * Lists the actions the store screen can dispatch, as one sealed hierarchy implementing Action.
 * Some cases only request a load, a refresh or a reset. Others toggle progress indicators. The
 * rest carry an AppError, or a billing Purchase to consume or verify.
 */
package com.melrelio.android.screen.store

import com.android.billingclient.api.Purchase
import com.melrelio.android.screen.common.Action
import com.melrelio.domain.AppError

sealed class StoreAction : Action {

    object LoadBalance : StoreAction() {

        /**
         * javaClass.simpleName yields the bare object name, such as LoadBalance, instead of the
         * name with a hash code.
         */
        override fun toString(): String = javaClass.simpleName
    }

    object LoadProducts : StoreAction() {

        override fun toString(): String = javaClass.simpleName
    }

    object Refresh : StoreAction() {

        override fun toString(): String = javaClass.simpleName
    }

    data class ShowProgress(val initialLoading: Boolean) : StoreAction()

    data class HideProgress(val initialLoading: Boolean) : StoreAction()

    /**
     * Unlike LoadBalance, these three objects keep the default toString.
     */
    object ShowAdLoadingProgress : StoreAction()

    object HideAdLoadingProgress : StoreAction()

    object ShowBalanceLoadingProgress : StoreAction()

    data class Error(val error: AppError) : StoreAction()

    object ResetError : StoreAction() {

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * ConsumePurchase and VerifyPurchase are data classes, so two actions holding equal Purchase
     * values compare equal.
     */
    data class ConsumePurchase(val purchase: Purchase) : StoreAction()

    data class VerifyPurchase(val purchase: Purchase) : StoreAction()

    object ResetPurchase : StoreAction() {

        override fun toString(): String = javaClass.simpleName
    }
}
