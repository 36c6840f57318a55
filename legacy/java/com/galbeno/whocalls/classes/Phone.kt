package com.galbeno.whocalls.classes

import android.content.ContentValues
import android.content.Context
import com.galbeno.whocalls.R
import com.galbeno.whocalls.tools.DBHelper
import java.util.Locale

class Phone(private val ctx: Context) {
    /**
     * Returns the first stored row for the number as a map, or null when none exists. "spam", "dt"
     * and "complaints" hold Int values, the rest hold Strings.
     */
    fun getPhone(phone: String?): HashMap<String, Any>? {
        val dbHelper = DBHelper.get(ctx)
        val db = dbHelper.readableDatabase
        val columns = arrayOf("id", "phone", "type", "spam", "dt", "region", "operator", "complaints")
        val selection = "phone = ?"
        val selectionArgs = arrayOf(phone)
        val sortOrder = "phone DESC"
        val cursor = db.query(
            "phones",  // The table to query
            columns,  // The array of columns to return (pass null to get all)
            selection,  // The columns for the WHERE clause
            selectionArgs,  // The values for the WHERE clause
            null,  // don't group the rows
            null,  // don't filter by row groups
            sortOrder // The sort order
        )
        val result = HashMap<String, Any>()
        // Only the first matching row is read.
        if (cursor.moveToNext()) {
            result["type"] = cursor.getString(
                cursor.getColumnIndexOrThrow("type")
            )
            result["phone"] = cursor.getString(
                cursor.getColumnIndexOrThrow("phone")
            )
            result["region"] = cursor.getString(
                cursor.getColumnIndexOrThrow("region")
            )
            result["operator"] = cursor.getString(
                cursor.getColumnIndexOrThrow("operator")
            )
            result["spam"] = cursor.getInt(
                cursor.getColumnIndexOrThrow("spam")
            )
            result["dt"] = cursor.getInt(
                cursor.getColumnIndexOrThrow("dt")
            )
            result["complaints"] = cursor.getInt(
                cursor.getColumnIndexOrThrow("complaints")
            )
            cursor.close()
            return result
        }
        cursor.close()
        return null
    }

    /**
     * Same lookup as getPhone, returning only the stored type, or null for an unknown number.
     */
    fun getPhoneType(phone: String?): String? {
        val dbHelper = DBHelper.get(ctx)
        val db = dbHelper.readableDatabase
        val columns = arrayOf("id", "phone", "type", "spam", "complaints")
        val selection = "phone = ?"
        val selectionArgs = arrayOf(phone)
        val sortOrder = "phone DESC"
        val cursor = db.query(
            "phones",  // The table to query
            columns,  // The array of columns to return (pass null to get all)
            selection,  // The columns for the WHERE clause
            selectionArgs,  // The values for the WHERE clause
            null,  // don't group the rows
            null,  // don't filter by row groups
            sortOrder // The sort order
        )
        if (cursor.moveToNext()) {
            val type = cursor.getString(
                cursor.getColumnIndexOrThrow("type")
            )
            cursor.close()
            return type
        }
        cursor.close()
        return null
    }

    /**
     * Adds a new row stamped with the current time. The insert does not look for an existing row
     * with this number; updatePhoneDb rewrites one.
     */
    fun addPhoneDb(
        phone: String?,
        type: String?,
        operator: String?,
        region: String?,
        spam: Int?,
        complaints: Int?
    ) {
        val dbHelper = DBHelper.get(ctx)
        val db = dbHelper.writableDatabase
        val values = ContentValues()
        values.put("phone", phone)
        values.put("type", type)
        values.put("operator", operator)
        values.put("region", region)
        values.put("spam", spam)
        values.put("complaints", complaints)
        // Stored in Unix seconds, e.g. 1_700_000_000_123 ms becomes 1_700_000_000.
        val unixTime = System.currentTimeMillis() / 1000L
        values.put("dt", unixTime)
        db.insert("phones", null, values)
    }

    /**
     * Returns the seconds elapsed since the row's dt. Returns 0 when the number is not stored, the
     * same value as for a row updated this second.
     */
    fun getUpdatePhoneInfo(phone: String?): Long {
        val dbHelper = DBHelper.get(ctx)
        val db = dbHelper.readableDatabase
        val columns = arrayOf("dt")
        val selection = "phone = ?"
        val selectionArgs = arrayOf(phone)
        val sortOrder: String? = null
        var elapsed: Long = 0
        val cursor = db.query(
            "phones",  // The table to query
            columns,  // The array of columns to return (pass null to get all)
            selection,  // The columns for the WHERE clause
            selectionArgs,  // The values for the WHERE clause
            null,  // don't group the rows
            null,  // don't filter by row groups
            sortOrder // The sort order
        )
        if (cursor.moveToNext()) {
            val phoneDt = cursor.getInt(
                cursor.getColumnIndexOrThrow("dt")
            )
            // E.g. now 1_700_000_600 and dt 1_700_000_000 give 600.
            elapsed = System.currentTimeMillis() / 1000L - phoneDt
            cursor.close()
            return elapsed
        }
        cursor.close()
        return elapsed
    }

    /**
     * Overwrites every row with this number and refreshes dt to the current time in seconds.
     */
    fun updatePhoneDb(
        phone: String?,
        type: String?,
        operator: String?,
        region: String?,
        spam: Int?,
        complaints: Int?
    ) {
        val dbHelper = DBHelper.get(ctx)
        val db = dbHelper.writableDatabase
        val values = ContentValues()
        values.put("phone", phone)
        values.put("type", type)
        values.put("operator", operator)
        values.put("region", region)
        values.put("spam", spam)
        values.put("complaints", complaints)
        val unixTime = System.currentTimeMillis() / 1000L
        values.put("dt", unixTime)
        db.update("phones", values, "phone = ?", arrayOf(phone))
    }

    /**
     * Maps a stored type code "1" to "8" to its label. "0", null and any other code give an empty
     * string.
     */
    fun getPhoneTypeName(type: String?, upper: Boolean): String {
        var phoneType = ""
        when (type) {
            "0" -> phoneType = ""
            "1" -> phoneType = ctx.getString(R.string.lbl_spam)
            "2" -> phoneType = ctx.getString(R.string.lbl_scammers)
            "3" -> phoneType = ctx.getString(R.string.lbl_advertising)
            "4" -> phoneType = ctx.getString(R.string.lbl_collectors)
            "5" -> phoneType = ctx.getString(R.string.lbl_poll)
            "6" -> phoneType = ctx.getString(R.string.lbl_hooligan)
            "7" -> phoneType = ctx.getString(R.string.lbl_call_centre)
            "8" -> phoneType = ctx.getString(R.string.lbl_strange)
        }
        // When upper is false only the first letter is lowercased, e.g. a label "Spam" becomes
        // "spam".
        if (phoneType != "" && phoneType.isNotEmpty() && !upper) {
            phoneType = phoneType.substring(0, 1)
                .lowercase(Locale.getDefault()) + phoneType.substring(1)
        }
        return phoneType
    }
}
