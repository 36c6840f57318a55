/*
 * Reports the screen width and height in pixels as floats, reading the current window bounds on
 * Android R and later and the app resources' display metrics on older versions.
 */
package android.common

import android.content.Context.WINDOW_SERVICE
import android.os.Build
import android.view.WindowManager
import splitties.init.appCtx

inline val displayWidth get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    (appCtx.getSystemService(WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds.width().toFloat()
} else {
    appCtx.resources.displayMetrics.widthPixels.toFloat()
}

inline val displayHeight get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    (appCtx.getSystemService(WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds.height().toFloat()
} else {
    appCtx.resources.displayMetrics.heightPixels.toFloat()
}
