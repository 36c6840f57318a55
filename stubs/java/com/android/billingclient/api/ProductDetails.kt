// Stand-in for Play Billing's ProductDetails and Purchase (com.android.billingclient:billing).
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    /**
     * billingPeriod is ISO 8601, e.g. P3D, P1M, P1Y.
     */
    class PricingPhase(val priceAmountMicros: Long, val formattedPrice: String, val billingPeriod: String)

    class OneTimePurchaseOfferDetails(val priceAmountMicros: Long, val formattedPrice: String)
}

/**
 * Here a purchase is built from plain fields; Play Billing builds Purchase from the store's JSON
 * and signature.
 */
class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int = PurchaseState.PURCHASED,
    isAcknowledged: Boolean = false,
) {
    var isAcknowledged = isAcknowledged
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }
}
