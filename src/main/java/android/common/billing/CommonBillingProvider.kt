/*
 * Wraps the Play Billing client to connect, restore purchases, load product details and launch
 * purchase flows, caching premium status in SharedPreferences. Construction starts a connection on
 * a main-thread scope. getPremProducts waits for that connection before querying, while
 * checkPremium and startSubscription use the client without calling startConnection themselves.
 * Purchase lists from both queries and the purchase listener go through processPurchases, which
 * writes the flag that hasSubscription reads. Product ids starting with "inapp" in any case are
 * treated as one-time products and all others as subscriptions.
 */
package android.common.billing

import android.common.OnceResumeContinuation
import android.common.logAnalytic
import android.common.logD
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Registers itself as the listener of the client it builds, so results of launched purchase flows
 * arrive in onPurchasesUpdated.
 */
abstract class CommonBillingProvider(
    private val context: Context,
    val subsList: List<String>,
) : PurchasesUpdatedListener {

    /**
     * Holds the connection attempt in progress, so that concurrent startConnection callers join it
     * instead of opening a second one.
     */
    private var connectionJob: Job? = null

    /**
     * Main.immediate runs a launch at once when already on the main thread; SupervisorJob keeps
     * one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * Private file holding the HAS_SUBS, PREM_USER and IS_APPROVED keys from the companion.
     */
    private val preference: SharedPreferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE)

    /**
     * Built on first access, which is normally the connection launched from init.
     */
    internal val billingClient by lazy {
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
    }

    /**
     * Set only when setup finishes: false on any non-OK code. A disconnect leaves the last value
     * in place.
     */
    var billingEnabled = true
        private set

    init {
        scope.launch { startConnection() }
    }

    private suspend fun startConnection() {
        if (billingClient.isReady) return

        // A finished job falls through and starts a new attempt; only an active one is joined.
        connectionJob?.let {
            if (it.isActive) {
                connectionJob?.join()
                return
            }
        }

        logD { "BillingClient: Start connection..." }
        connectionJob = scope.launch {
            // The job ends when either callback fires. After a disconnect the caller returns with
            // the client still not ready.
            suspendCancellableCoroutine<Unit> { continuation ->
                val continuationWrapper = OnceResumeContinuation(continuation)
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        billingEnabled = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        continuationWrapper.resume(Unit)
                    }

                    override fun onBillingServiceDisconnected() {
                        continuationWrapper.resume(Unit)
                    }
                })
            }
        }
        connectionJob?.join()
    }

    /**
     * Suspends until the purchase query answers for one product type.
     */
    private suspend fun checkPremiumByType(type: String) {
        val purchasesParams = QueryPurchasesParams.newBuilder().setProductType(type).build()
        suspendCancellableCoroutine<Unit> { continuation ->
            val continuationWrapper = OnceResumeContinuation(continuation)
            billingClient.queryPurchasesAsync(purchasesParams, object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
                    // Runs whatever list comes back, without checking the response code. Each call
                    // rewrites HAS_SUBS, so a type with no purchased items stores false.
                    processPurchases(purchases)
                    continuationWrapper.resume(Unit)
                }
            })
        }
    }

    fun checkPremium(checkedCallback: (Boolean) -> Unit = {}) {
        scope.launch {
            // Subscriptions are checked first. If one is purchased the flag is true and the in-app
            // query is skipped; otherwise the in-app result overwrites the flag.
            checkPremiumByType(BillingClient.ProductType.SUBS)

            if (!hasSubscription()) {
                checkPremiumByType(BillingClient.ProductType.INAPP)
            }

            // Reports the stored flag rather than a local result, so it reflects the last
            // processPurchases write.
            withContext(Dispatchers.Main) {
                checkedCallback(hasSubscription())
            }
        }
    }

    /**
     * False until some purchase processing has stored a value.
     */
    fun hasSubscription(): Boolean = preference.getBoolean(HAS_SUBS, false)

    /**
     * Holds the last product id written by onPurchasesUpdated, or "free".
     */
    fun premiumUser() = preference.getString(PREM_USER, "free") ?: "free"

    private fun processPurchases(purchaseList: List<Purchase>) {
        // Only PURCHASED entries set this, so pending purchases do not grant premium.
        var hasSubscription = false

        purchaseList.forEach { purchase ->
            // Обрабатываем только успешные покупки
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                hasSubscription = true
                // Sent once for each purchased entry, not once per call.
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("removeAd"))

                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // Acknowledgement runs asynchronously. On a failure its callback clears the stored
                // flag whenever it arrives, which may be after the write below.
                if (!purchase.isAcknowledged) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            preference.edit { putBoolean(IS_APPROVED, true) }
                            logD { "AcknowledgePurchaseResponse - OK" }
                        } else {
                            hasSubscription = false // Подтверждение не прошло
                            logD { "AcknowledgePurchaseResponse - FAIL" }
                            preference.edit { putBoolean(HAS_SUBS, false) }
                        }
                    }
                }
            }
        }

        // Сохраняем/сбрасываем статус подписки в зависимости от того, найдена ли активная подписка
        preference.edit { putBoolean(HAS_SUBS, hasSubscription) }
    }

    /**
     * Non-OK results and null lists are ignored, leaving stored state untouched.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        logD { "onPurchasesUpdated" }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            // Read before processPurchases overwrites the flag, so analytics fire only on a change
            // from no subscription to subscription.
            val hadSubscriptionBeforeUpdate = hasSubscription()

            processPurchases(list)

            if (hasSubscription()) {
                // Every purchase in the list, whatever its state, writes its product ids. The last
                // product of the last purchase is what premiumUser returns.
                list.forEach { purchase ->
                    purchase.products.forEach { productId ->
                        preference.edit { putString(PREM_USER, productId) }

                        if (!hadSubscriptionBeforeUpdate) {
                            logAnalytic("iap_$productId")
                        }
                    }
                }
            } else {
                preference.edit { putString(PREM_USER, "free") }
            }
        }
    }

    /**
     * Waits for a connection, then maps each returned detail. No details, or a failed query, gives
     * an empty list.
     */
    suspend fun getPremProducts(products: List<String> = subsList): List<PremProduct> {
        startConnection()
        val queryResultWrapper = skuDetails(products)
        val success = queryResultWrapper.success
        val detailsList = queryResultWrapper.products

        return mutableListOf<PremProduct>().apply {
            if (success) {
                for (details in detailsList) {
                    add(
                        PremProduct(
                            productId = details.productId,
                            price = price(details),
                            formattedPrice = priceFormatted(details),
                            isSubs = isSubs(details),
                            period = period(details),
                            trialPeriodDays = trialPeriod(details)
                        )
                    )
                }
            }
        }
    }

    /**
     * Subscriptions use the last pricing phase of the last offer. For example, 4_990_000 micros
     * gives 4.99; a missing price gives 1 micro, about 0.000001.
     */
    private fun price(productDetails: ProductDetails): Float {
        val priceAmountMicros = if (productDetails.productType == BillingClient.ProductType.SUBS) {
            productDetails.subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 1L
        } else {
            productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 1L
        }

        return priceAmountMicros / 1_000_000f
    }

    /**
     * Picks the same phase as price, so the number and the text describe one phase; "0.0" stands
     * in when none exists.
     */
    private fun priceFormatted(productDetails: ProductDetails): String {
        val formattedPrice = if (isSubs(productDetails)) {
            productDetails.subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
        } else {
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        }
        return formattedPrice ?: "0.0"
    }

    private fun isSubs(productDetails: ProductDetails) = productDetails.productType == BillingClient.ProductType.SUBS

    /**
     * In-app products have no subscription offers, so an empty string is passed to Period.from.
     */
    private fun period(productDetails: ProductDetails): PremProduct.Period {
        val periodStr = productDetails.subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod ?: ""
        return PremProduct.Period.from(periodStr)
    }

    private fun trialPeriod(productDetails: ProductDetails): Int {
        // The first phase of the first offer counts as a trial only when it is free; a paid first
        // phase yields 0.
        val trialPricingPhase = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull() ?: return 0

        if (trialPricingPhase.priceAmountMicros != 0L) return 0

        // ISO 8601 such as P3D or P14D: the count runs up to the unit letter at the end.
        val period = trialPricingPhase.billingPeriod
        // P14D gives 14, P1W gives 7 and P1M gives 30. Any other unit letter leaves the count
        // unscaled.
        var duration = period.substring(1, period.length - 1).toInt()
        when (period.last().toString().lowercase()) {
            "w" -> duration *= 7
            "m" -> duration *= 30
        }

        return duration
    }

    /**
     * Runs on the IO dispatcher. Ids are split by productType into at most two queries, each
     * skipped when empty, and results are concatenated with subscriptions first.
     */
    private suspend fun skuDetails(allProducts: List<String>): CustomQueryDetails = withContext(Dispatchers.IO) {
        val subsProductsId = allProducts.filter { productType(it) == BillingClient.ProductType.SUBS }
        val inappProductsId = allProducts.filter { productType(it) == BillingClient.ProductType.INAPP }

        val products = mutableListOf<ProductDetails>()

        if (subsProductsId.isNotEmpty()) {
            val productList = subsProductsId.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .setProductId(productId)
                    .build()
            }

            // A query whose details list is null adds nothing, so one failing type does not
            // discard the other.
            billingClient.queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(productList).build())
                .productDetailsList?.let(products::addAll)
        }

        if (inappProductsId.isNotEmpty()) {
            val productList = inappProductsId.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .setProductId(productId)
                    .build()
            }

            billingClient.queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(productList).build())
                .productDetailsList?.let(products::addAll)
        }

        CustomQueryDetails(products)
    }

    /**
     * For example, "INAPP_coins" maps to INAPP and "premium_month" maps to SUBS.
     */
    internal fun productType(subsID: String): String =
        if (subsID.startsWith(inappType, ignoreCase = true)) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS

    fun startSubscription(activity: FragmentActivity, subsId: String) {
        // lifecycleScope cancels the lookup if the activity is destroyed before it completes.
        activity.lifecycleScope.launch {
            val queryResult = skuDetails(listOf(subsId))
            if (queryResult.success) {
                // An id missing from the results ends the launch silently.
                val productDetails = queryResult.products.firstOrNull { it.productId == subsId } ?: return@launch

                // Uses the first subscription offer; in-app products have none, so an empty token
                // is passed.
                val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""

                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .build()

                // The outcome of the flow is delivered later to onPurchasesUpdated, not returned
                // here.
                billingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    data class CustomQueryDetails(val products: List<ProductDetails>) {
        /**
         * True exactly when at least one product detail was returned.
         */
        val success = products.isNotEmpty()
    }

    companion object {
        /**
         * Key for the stored premium flag read by hasSubscription.
         */
        private const val HAS_SUBS = "subscription"
        private const val PREM_USER = "prem_user"
        private const val subsType = "subs"
        private const val inappType = "inapp"
        private const val IS_APPROVED = "is_approved"
    }
}
