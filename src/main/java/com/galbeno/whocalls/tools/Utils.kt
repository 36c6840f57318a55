/*
 * Small helpers shared across the app: device-name formatting, context and JSON shortcuts,
 * permission and keyboard helpers, and main-thread posting. Main-thread posting goes through one
 * Handler bound to the main looper, which is created the first time it is used.
 */
package com.galbeno.whocalls.tools

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import org.json.JSONObject
import java.util.Locale

const val TAG = "KTZ"

val isXiaomi = Build.MANUFACTURER.contains("xiaomi", ignoreCase = true)

/**
 * Both values are lowercased before the prefix test; e.g. manufacturer "google" and model "pixel
 * 7" give "Google pixel 7", while model "google pixel" alone gives "Google pixel".
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
    val model = Build.MODEL.lowercase(Locale.getDefault())
    return if (model.startsWith(manufacturer)) {
        model.cap
    } else {
        "${manufacturer.cap} $model"
    }
}

/**
 * Only the first character is uppercased and the rest is kept as is; an empty string comes back
 * unchanged.
 */
val String.cap: String
    get() = if (isNotEmpty()) this[0].uppercaseChar() + substring(1) else this

val Context.layoutInflater get() = LayoutInflater.from(this)

val Context.windowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * True only if every listed permission is granted; with no permissions passed, all() returns true.
 */
fun hasPermissions(context: Context, vararg permissions: String) =
    permissions.all { permission ->
        ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

fun hideKeyboard(activity: Activity) {
    activity.window?.let {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.decorView.windowToken, 0)
    }
}

/**
 * The fallback is used only when the key is absent from the object.
 */
fun JSONObject.stringOr(key: String, or: String = "") = if (has(key)) getString(key) else or

fun JSONObject.jsonArrayOrNull(key: String) = if (has(key)) getJSONArray(key) else null

/**
 * Reused by post and postDelayed, so their blocks run on the main thread in queue order.
 */
val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun post(block: () -> Unit) = mainHandler.post { block() }

fun postDelayed(delayTime: Long, block: () -> Unit) = mainHandler.postDelayed({ block() }, delayTime)
