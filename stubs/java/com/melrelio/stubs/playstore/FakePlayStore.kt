// Stand-in for the Play Store's billing service (com.android.vending's InAppBillingService, not
// available here), as the billing library 4.0.0 binds it (its interface is the library's
// obfuscated zzd); it is registered through Robolectric's shadows. It sells the seeded in-app
// products and consumes what it is asked to. It takes no payment: a purchase is paid only when a
// test calls pay().
package com.melrelio.stubs.playstore

import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.internal.play_billing.zzd
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * Registered for the application it is given, as the service that the billing library binds.
 */
class FakePlayStore(private val app: Application) : Binder(), zzd {

    val consumedTokens = mutableListOf<String>()
    private val owned = mutableMapOf<String, JSONObject>()
    var buyIntents = 0

    init {
        attachInterface(this, "com.android.vending.billing.IInAppBillingService")
        val component = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        shadowOf(app.packageManager).apply {
            addServiceIfNotPresent(component)
            addIntentFilterForService(component, IntentFilter("com.android.vending.billing.InAppBillingService.BIND"))
        }
        shadowOf(app).setComponentNameAndServiceForBindService(component, this)
    }

    /**
     * What the store answers once the user has paid for the product: the purchase, not yet
     * consumed.
     */
    fun pay(sku: String, token: String) {
        val purchase = JSONObject()
            .put("orderId", "GPA.$token").put("packageName", app.packageName).put("productId", sku)
            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
            .put("purchaseToken", token).put("acknowledged", false)
        owned[token] = purchase
        app.sendBroadcast(
            Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", purchase.toString())
                .putExtra("INAPP_DATA_SIGNATURE", "")
        )
    }

    private fun skuDetails(skus: Bundle): Bundle = bundleOf(
        "RESPONSE_CODE" to 0,
        "DETAILS_LIST" to ArrayList(skus.getStringArrayList("ITEM_ID_LIST").orEmpty().map { sku ->
            val units = Regex("\\d+").find(sku)?.value?.toLong() ?: 1
            JSONObject().put("productId", sku).put("type", "inapp").put("title", "$sku (MelreLio)")
                .put("price", "€%.2f".format(units / 100.0)).put("price_amount_micros", units * 10_000)
                .put("price_currency_code", "EUR").toString()
        })
    )

    private fun buyIntent(): Bundle {
        buyIntents++
        return bundleOf(
            "RESPONSE_CODE" to 0,
            "BUY_INTENT" to PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        )
    }

    private fun consume(token: String): Int {
        consumedTokens += token
        owned -= token
        return 0
    }

    override fun asBinder() = this

    // isBillingSupported
    override fun zzb(apiVersion: Int, packageName: String?, type: String?) = 0

    override fun zzc(apiVersion: Int, packageName: String?, type: String?, extraParams: Bundle?) = 0

    // getSkuDetails
    override fun zzk(apiVersion: Int, packageName: String?, type: String?, skus: Bundle) = skuDetails(skus)

    override fun zzl(apiVersion: Int, packageName: String?, type: String?, skus: Bundle, extraParams: Bundle?) =
        skuDetails(skus)

    // consumePurchase
    override fun zza(apiVersion: Int, packageName: String?, token: String) = consume(token)

    override fun zze(apiVersion: Int, packageName: String?, token: String, extraParams: Bundle?): Bundle =
        bundleOf("RESPONSE_CODE" to consume(token))

    // getBuyIntent
    override fun zzf(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?) = buyIntent()

    override fun zzg(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?, extraParams: Bundle?) =
        buyIntent()

    // the purchases paid and not consumed yet
    override fun zzi(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?) = ownedPurchases()

    override fun zzj(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?, extraParams: Bundle?) =
        ownedPurchases()

    private fun ownedPurchases() = bundleOf(
        "RESPONSE_CODE" to 0, "INAPP_PURCHASE_ITEM_LIST" to ArrayList(owned.values.map { it.getString("productId") }),
        "INAPP_PURCHASE_DATA_LIST" to ArrayList(owned.values.map { it.toString() }),
        "INAPP_DATA_SIGNATURE_LIST" to ArrayList(owned.values.map { "" })
    )

    override fun zzd(apiVersion: Int, packageName: String?, token: String?, extraParams: Bundle?) = bundleOf("RESPONSE_CODE" to 0)

    override fun zzh(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?, extraParams: Bundle?) =
        bundleOf("RESPONSE_CODE" to 0)

    override fun zzm(apiVersion: Int, packageName: String?, sku: String?, type: String?, extraParams: Bundle?) =
        bundleOf("RESPONSE_CODE" to 0)
}
