/*
 * Pairs a BillingResult with the ProductInfo list built alongside it.
 */
package com.galbeno.whocalls.billing

import com.android.billingclient.api.BillingResult

class ProductResult(val billingResult: BillingResult, val productInfoList: List<ProductInfo>)
