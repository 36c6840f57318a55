// Stand-in for billing-ktx's queryProductDetails suspend extension (com.android.billingclient:billing-ktx).
package com.android.billingclient.api

class ProductDetailsResult(val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(productDetailsFor(params))
