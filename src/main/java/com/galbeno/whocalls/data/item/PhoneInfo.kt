/*
 * Stores one call record as a row of the Room table phone_info and turns its numeric phone type
 * into a localized label. The companion function holds the mapping, and typeName applies it to the
 * record's own phoneType.
 */
package com.galbeno.whocalls.data.item

import android.content.Context
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galbeno.whocalls.R

@Entity(tableName = "phone_info")
data class PhoneInfo(
    val number: String,
    val callType: Int,
    val date: Long = System.currentTimeMillis(),
    val callName: String = "",
    val phoneType: Int,
    val region: String = "",
    val operator: String = "",
    val spam: Boolean = false,
    val complaints: Boolean = false,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
) {

    companion object {
        fun phoneTypeName(context: Context, type: Int, upper: Boolean): String {
            // Codes 1 to 8 map to string resources, and any other code, including 0, gives an
            // empty string.
            var name = when (type) {
                1 -> context.getString(R.string.lbl_spam)
                2 -> context.getString(R.string.lbl_scammers)
                3 -> context.getString(R.string.lbl_advertising)
                4 -> context.getString(R.string.lbl_collectors)
                5 -> context.getString(R.string.lbl_poll)
                6 -> context.getString(R.string.lbl_hooligan)
                7 -> context.getString(R.string.lbl_call_centre)
                8 -> context.getString(R.string.lbl_strange)
                else -> ""
            }
            // Lowercases only the first character and leaves the rest as is. The blank check keeps
            // substring(0, 1) from failing on an empty name.
            if (!upper && name.isNotBlank()) {
                name = name.substring(0, 1).lowercase() + name.substring(1)
            }
            return name
        }
    }

    /**
     * Shares the same mapping, so a stored record and a bare code get identical labels.
     */
    fun typeName(context: Context, upper: Boolean): String {
        return phoneTypeName(context, phoneType, upper)
    }
}
