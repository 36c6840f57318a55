/*
 * A CallItem subtype that carries only a mutable date string.
 */
package com.galbeno.whocalls.classes

class CallItemHeader(
    var date: String
) : CallItem()
