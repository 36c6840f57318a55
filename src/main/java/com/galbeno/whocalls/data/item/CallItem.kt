/*
 * Sealed base shared by CallItemHeader and CallItemNumber, so when expressions over its subclasses
 * can be checked as exhaustive.
 */
package com.galbeno.whocalls.data.item

sealed class CallItem()
