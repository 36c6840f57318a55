/*
 * Context helpers for calling or dialing a number, showing a centered short toast, and looking up
 * the contact name stored for a phone number.
 */
package com.galbeno.whocalls.tools

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract.PhoneLookup
import android.view.Gravity
import android.widget.Toast

import androidx.annotation.StringRes

fun Context.callNumber(number: String?) {
    try {
        // ACTION_CALL places the call immediately; NEW_TASK allows starting it from a non-activity
        // context. Any thrown exception, such as a denied call permission, is only printed.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$number")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.openDial(number: String?) {
    try {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.toastToCenter(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, 0)
    }.show()
}

fun Context.toastToCenter(@StringRes msgRes: Int) {
    toastToCenter(resources.getString(msgRes))
}

/**
 * Returns an empty string for a null number, when READ_CONTACTS is not granted, when there is no
 * match or when the name is null; otherwise it returns the first match's display name.
 */
fun Context.contactName(phoneNumber: String?): String {
    if (phoneNumber == null) return ""

    return if (hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
        contentResolver?.query(
            contactUri(phoneNumber),
            arrayOf(PhoneLookup.DISPLAY_NAME),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // This return leaves contactName directly, after use has closed the cursor.
                return if (cursor.isNull(0)) "" else cursor.getString(0) ?: ""
            }
        }
        ""
    } else ""
}

/**
 * Encoding keeps characters such as "+" and spaces intact inside the single path segment that
 * PhoneLookup filters on.
 */
private fun contactUri(phoneNumber: String): Uri =
    Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
