// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing): no Play Store here,
// so it answers from BillingStore: the catalogue's products, no purchases, every billing flow
// cancelled by the user.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    var isReady = false
        private set

    /**
     * Setup succeeds at once on the calling thread, and onBillingServiceDisconnected is never
     * called. Play Billing instead reports setup through the listener once its service connects.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val purchases = BillingStore.purchases.filter { purchase ->
            purchase.products.all { BillingStore.productType(it) == params.productType }
        }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases.toMutableList())
    }

    internal fun productDetailsFor(params: QueryProductDetailsParams): List<ProductDetails> =
        params.productList.mapNotNull { product ->
            BillingStore.products.firstOrNull {
                it.productId == product.productId && it.productType == product.productType
            }
        }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        BillingStore.purchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.isAcknowledged = true }
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
    }

    /**
     * The flow opens and the user backs out of it: the listener hears USER_CANCELED with no
     * purchases.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        Handler(Looper.getMainLooper()).post {
            listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun enablePendingPurchases() = this

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun build() = BillingClient(listener)
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    companion object {
        /**
         * The context is ignored here; Play Billing's builder keeps it to reach the Play Store.
         */
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
