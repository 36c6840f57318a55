package com.galbeno.whocalls.ui.dialogs

import android.common.appScope
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.galbeno.whocalls.R
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.databinding.CalldialogViewBinding
import com.galbeno.whocalls.tools.layoutInflater
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.windowManager
import kotlinx.coroutines.launch

/**
 * Overlay window shown while a call rings. show() adds it to the window manager; the close button
 * or CallReceiver removes it again.
 */
class CallDialog(context: Context, number: String, private val appDB: AppDB) {

    private val phoneNumber = PhoneNumberUtils.formatNumber(number, "RU")
    private val phoneUnformatted = number
    private val ctx = context.applicationContext

    //windowmanager options
    private var initialX: Int = 0
    private var initialY: Int = 0
    private var initialTouchX: Float = 0.toFloat()
    private var initialTouchY: Float = 0.toFloat()

    private val callDialogBinding by lazy {
        CalldialogViewBinding.inflate(ctx.layoutInflater)
    }

    private val params by lazy {
        WindowManager.LayoutParams(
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
        )
    }

    fun show(): View {
        // Opens at the vertical offset left by the last drag of either call window.
        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        params.x = 0
        params.y = ctx.pref.top

        val windowManager = ctx.windowManager
        val view = callDialogBinding.root.also {
            it.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = params.x
                        initialY = params.y
                        initialTouchX = motionEvent.rawX
                        initialTouchY = motionEvent.rawY
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        params.x = initialX + (motionEvent.rawX - initialTouchX).toInt()
                        params.y = initialY + (motionEvent.rawY - initialTouchY).toInt()
                        windowManager.updateViewLayout(view, params)
                        ctx.pref.top = params.y
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }
        }

        callDialogBinding.also {
            it.cdLocationLayout.visibility = View.GONE
            it.cdOperatorLayout.visibility = View.GONE
            it.cdNumber.text = phoneNumber
            it.cdType.text = ""
            it.cdCloseButton.setOnClickListener {
                windowManager.removeView(view)
            }
            it.cdLoader.visibility = View.VISIBLE
        }

        appScope.launch {
            val phone = appDB.getByPhone(phoneUnformatted)
            callDialogBinding.cdLoader.visibility = View.GONE

            if (phone == null) {
                callDialogBinding.cdDescriptionLabel.visibility = View.VISIBLE
                return@launch
            }

            val typeName = PhoneInfo.phoneTypeName(ctx, phone.phoneType, true)
            if (typeName != "") {
                callDialogBinding.cdType.text = typeName
                callDialogBinding.cdType.visibility = View.VISIBLE
            }

            if (phone.region != "") {
                callDialogBinding.cdLocationLayout.visibility = View.VISIBLE
                callDialogBinding.cdLocationLabel.text = phone.region
            }

            if (phone.operator != "") {
                callDialogBinding.cdOperatorLayout.visibility = View.VISIBLE
                callDialogBinding.cdOperatorLabel.text = phone.operator
            }

            if (phone.spam) {
                callDialogBinding.callDialogAvatar.setImageResource(R.drawable.ic_avatar_red)
            }
        }

        windowManager.addView(view, params)
        return view
    }
}
