/*
 * Result of a phone-number lookup; requestNumber returns it as the output of NumberDataParser.
 */
package com.galbeno.whocalls.client

data class NumberData(
    val status: String,
    val phone: String,
    val error: String,
    val phoneType: Int,
    val operator: String,
    val region: String,
    val spam: Boolean,
    val complaints: Boolean
)
