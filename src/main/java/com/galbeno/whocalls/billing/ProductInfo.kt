/*
 * Extracts price data from a Play Billing subscription's ProductDetails using the first offer. It
 * keeps the values of the last pricing phase whose price is nonzero.
 */
package com.galbeno.whocalls.billing

import com.android.billingclient.api.ProductDetails

class ProductInfo(productDetails: ProductDetails) {
    var formattedPrice = ""
    var billingPeriod = ""

    val productId: String
    var priceAmountMicros: Long=0

    init {
        productId = productDetails.productId
        val offerDetailsList = productDetails.subscriptionOfferDetails
        if (offerDetailsList != null && offerDetailsList.isNotEmpty()) {
            val phasesList = offerDetailsList[0].pricingPhases.pricingPhaseList
            if (phasesList.isNotEmpty()) {
                // Later nonzero phases overwrite earlier ones, so a 0-micros trial phase is
                // skipped. With no offers or phases, the fields keep their empty or zero defaults.
                for (pricingPhase in phasesList) {
                    if (pricingPhase.priceAmountMicros != 0L) {
                        formattedPrice = pricingPhase.formattedPrice.replace(",00", "").replace(".00", "")
                        billingPeriod = pricingPhase.billingPeriod
                        priceAmountMicros=pricingPhase.priceAmountMicros
                    }
                }
            }
        }
    }
}
