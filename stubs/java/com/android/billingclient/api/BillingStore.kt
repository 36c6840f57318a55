// Stand-in for the Play Store's side of billing: the catalogue the stand-in BillingClient lists and the
// purchases it reports. Not part of Play Billing's API.
package com.android.billingclient.api

import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.PricingPhases
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails

object BillingStore {

    /**
     * The ids of BillingProvider.testSubs, priced as their names state.
     */
    val products = listOf(
        ProductDetails(
            productId = "sub_3d_trial_month_4_99",
            productType = ProductType.SUBS,
            subscriptionOfferDetails = listOf(
                SubscriptionOfferDetails(
                    offerToken = "sub_3d_trial_month_4_99-trial",
                    pricingPhases = PricingPhases(
                        listOf(
                            PricingPhase(0L, "Free", "P3D"),
                            PricingPhase(4_990_000L, "$4.99", "P1M"),
                        )
                    )
                )
            ),
            oneTimePurchaseOfferDetails = null,
        ),
        ProductDetails(
            productId = "sub_year_24_99",
            productType = ProductType.SUBS,
            subscriptionOfferDetails = listOf(
                SubscriptionOfferDetails(
                    offerToken = "sub_year_24_99-base",
                    pricingPhases = PricingPhases(listOf(PricingPhase(24_990_000L, "$24.99", "P1Y")))
                )
            ),
            oneTimePurchaseOfferDetails = null,
        ),
    )

    /**
     * Empty: the store answers unpaid and no billing flow adds to it. Only tests fill it to make the
     * user paid.
     */
    val purchases = mutableListOf<Purchase>()

    internal fun productType(productId: String) =
        products.firstOrNull { it.productId == productId }?.productType ?: ProductType.SUBS
}
