/*
 * CallItem subtype that carries nothing but a mutable date, kept as text.
 */
package com.galbeno.whocalls.data.item

class CallItemHeader(
    var date: String
) : CallItem()
