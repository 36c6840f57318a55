/*
 * Checks the billing provider against store data built inside the test. The first test covers the
 * price, period and trial length it reads from product details. The second covers how checkPremium
 * follows the store's purchases; it runs a real paywall screen and waits on the main looper for
 * the checkPremium callback.
 */
package com.galbeno.whocalls

import android.common.billing.CommonBillingProvider
import android.common.billing.PremProduct.Period
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingStore
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.PricingPhases
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.Purchase
import com.galbeno.whocalls.billing.BillingProvider
import com.galbeno.whocalls.ui.activities.PaywallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class BillingTest : AppTest() {

    /**
     * Builds a subscription product with one offer whose pricing phases keep the given order.
     */
    private fun subs(vararg phases: PricingPhase) =
        ProductDetails("s", ProductType.SUBS, listOf(SubscriptionOfferDetails("t", PricingPhases(phases.toList()))), null)

    /** What CommonBillingProvider reads from [details]: price, formatted price, period, trial days. */
    private fun CommonBillingProvider.read(details: ProductDetails) = listOf("price", "priceFormatted", "period", "trialPeriod").map {
        // The readers are private methods taking ProductDetails, so each is looked up by name and
        // made accessible; the results keep the order of the names.
        CommonBillingProvider::class.java.getDeclaredMethod(it, ProductDetails::class.java).apply { isAccessible = true }
            .invoke(this, details)
    }

    @Test
    fun readsPricePeriodAndTrialDaysFromTheStoreDetails() {
        val billing = BillingProvider(app)
        // Amounts are in millionths, so 4_990_000 gives 4.99, taken from the last phase. A free
        // first phase of P14D gives 14 trial days, and a free P1W phase gives 7.
        assertEquals(
            listOf(4.99f, "$4.99", Period.Month, 14),
            billing.read(subs(PricingPhase(0L, "Free", "P14D"), PricingPhase(4_990_000L, "$4.99", "P1M")))
        )
        assertEquals(
            listOf(19.99f, "$19.99", Period.Year, 7),
            billing.read(subs(PricingPhase(0L, "Free", "P1W"), PricingPhase(19_990_000L, "$19.99", "P1Y")))
        )
        // A first phase costing 990_000 is not free, so no trial is read.
        assertEquals(
            listOf(1.99f, "$1.99", Period.Week, 0),
            billing.read(subs(PricingPhase(990_000L, "$0.99", "P1W"), PricingPhase(1_990_000L, "$1.99", "P1W")))
        )
        // A one-time product has no subscription offers; its price comes from the one-time offer
        // and its period is Lifetime.
        val inapp = ProductDetails("inapp_all", ProductType.INAPP, null, OneTimePurchaseOfferDetails(9_990_000L, "€9.99"))
        assertEquals(listOf(9.99f, "€9.99", Period.Lifetime, 0), billing.read(inapp))

        assertEquals(
            listOf(Period.Week, Period.Month, Period.Month3, Period.Month6, Period.Year, Period.Lifetime),
            listOf("P1W", "P1M", "P3M", "P6M", "P1Y", "").map(Period::from)
        )
    }

    @Test
    fun checkPremiumFollowsTheStoresPurchasesAndAPaidCheckClosesThePaywall() {
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java).setup().get()
        val billing = paywall.billingProvider
        var paid: Boolean? = null
        BillingStore.purchases += Purchase(listOf("sub_year_24_99"), "token")
        try {
            billing.checkPremium { paid = it }
            waitUntil { paid != null }
        } finally {
            // Cleared in finally so the purchase cannot reach the second check or other tests,
            // even when the wait times out.
            BillingStore.purchases.clear()
        }
        assertTrue(paid!! && billing.hasSubscription())
        assertTrue(paywall.isFinishing)

        paid = null
        billing.checkPremium { paid = it }
        waitUntil { paid != null }
        // With the store empty, the same provider reports unpaid and drops the subscription.
        assertFalse(paid!! || billing.hasSubscription())
    }
}
