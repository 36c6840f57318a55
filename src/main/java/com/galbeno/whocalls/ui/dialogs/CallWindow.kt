package com.galbeno.whocalls.ui.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.windowManager

/**
 * The window both call popups use. TYPE_APPLICATION_OVERLAY is required from Android O on, and
 * TYPE_PHONE is used before it. FLAG_NOT_FOCUSABLE leaves key input to whatever is underneath, and
 * the other flags let the window appear over the lock screen. It opens at the vertical offset
 * saved by the last drag; the horizontal position always starts at 0.
 */
internal fun callWindowParams(context: Context) = WindowManager.LayoutParams(
    WindowManager.LayoutParams.MATCH_PARENT,
    WindowManager.LayoutParams.WRAP_CONTENT,
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
        WindowManager.LayoutParams.TYPE_PHONE
    },
    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
    PixelFormat.TRANSLUCENT
).apply {
    gravity = Gravity.START or Gravity.CENTER_VERTICAL
    x = 0
    y = context.pref.top
}

/**
 * Lets the popup be dragged in its window.
 */
@SuppressLint("ClickableViewAccessibility")
internal fun View.dragInWindow(params: WindowManager.LayoutParams) {
    var initialX = 0
    var initialY = 0
    var initialTouchX = 0f
    var initialTouchY = 0f
    setOnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            // Window and finger positions are recorded at touch start, so moves are
            // applied as deltas and the window does not jump under the finger.
            MotionEvent.ACTION_DOWN -> {
                initialX = params.x
                initialY = params.y
                initialTouchX = motionEvent.rawX
                initialTouchY = motionEvent.rawY
                return@setOnTouchListener true
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: with y at 100 when the finger goes down at rawY 500, moving to
                // rawY 560 gives y 160.
                params.x = initialX + (motionEvent.rawX - initialTouchX).toInt()
                params.y = initialY + (motionEvent.rawY - initialTouchY).toInt()
                context.windowManager.updateViewLayout(view, params)
                // Saved on every move event, so the next popup opens where this one was
                // left.
                context.pref.top = params.y
                return@setOnTouchListener true
            }
        }
        // Other actions, such as ACTION_UP, are not consumed.
        return@setOnTouchListener false
    }
}
