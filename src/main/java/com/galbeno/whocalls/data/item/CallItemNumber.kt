/*
 * Holds one call's number, type codes, time, name, flags, repeat count and checked state, and
 * moves it through Intents as JSON. toString serializes it with Gson, and fromIntent parses the
 * "call_item_number" extra back. callTime defaults to the creation time.
 */
package com.galbeno.whocalls.data.item

import android.content.Intent
import com.google.gson.Gson

data class CallItemNumber(
    var callNumber: String,
    var callType: Int,
    var phoneType: Int,
    var callTime: Long = System.currentTimeMillis(),
    var callName: String = "",
    var callSpam: Boolean = false,
    var callComplaints: Boolean = false,
    var repeat: Int = 1,
    var checked: Boolean = false
) : CallItem() {

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        /**
         * A null intent or missing extra makes Gson return null, and malformed JSON is caught, so
         * callers get null rather than an exception.
         */
        fun fromIntent(intent: Intent?): CallItemNumber? {
            return try {
                Gson().fromJson(
                    intent?.getStringExtra("call_item_number"),
                    CallItemNumber::class.java
                )
            } catch (ex: Exception) {
                null
            }
        }
    }
}
