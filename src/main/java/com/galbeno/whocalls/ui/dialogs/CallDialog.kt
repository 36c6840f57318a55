/*
 * Builds the incoming-call overlay, adds it to the window manager and fills in stored details once
 * the database answers. show() first sets the formatted number, hides the location and operator
 * rows and shows a loader, then starts the lookup in appScope and adds the view, returning it so
 * the caller can remove it. The lookup's coroutine runs on the main thread, so it updates views
 * directly.
 */
package com.galbeno.whocalls.ui.dialogs

import android.common.appScope
import android.content.Context
import android.telephony.PhoneNumberUtils
import android.view.View
import com.galbeno.whocalls.R
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.databinding.CalldialogViewBinding
import com.galbeno.whocalls.tools.layoutInflater
import com.galbeno.whocalls.tools.windowManager
import kotlinx.coroutines.launch

/**
 * Overlay window shown while a call rings. show() adds it to the window manager; the close button
 * or CallReceiver removes it again.
 */
class CallDialog(context: Context, number: String, private val appDB: AppDB) {

    /**
     * Display only; the database is queried with the unformatted number.
     */
    private val phoneNumber = PhoneNumberUtils.formatNumber(number, "RU")
    private val phoneUnformatted = number
    private val ctx = context.applicationContext

    private val callDialogBinding by lazy {
        CalldialogViewBinding.inflate(ctx.layoutInflater)
    }

    fun show(): View {
        val params = callWindowParams(ctx)
        val windowManager = ctx.windowManager
        // The same params object is handed to addView below.
        val view = callDialogBinding.root.also { it.dragInWindow(params) }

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

        // When show() runs on the main thread, Dispatchers.Main queues this body, so the view is
        // added below before the lookup starts.
        appScope.launch {
            val phone = appDB.getByPhone(phoneUnformatted)
            callDialogBinding.cdLoader.visibility = View.GONE

            // Without a stored entry only the description label appears; the rows hidden above
            // stay hidden.
            if (phone == null) {
                callDialogBinding.cdDescriptionLabel.visibility = View.VISIBLE
                return@launch
            }

            val typeName = PhoneInfo.phoneTypeName(ctx, phone.phoneType, true)
            // Empty strings mean no data, and those rows keep the state set above.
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
