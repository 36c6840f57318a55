/*
 * Listens for phone state broadcasts and draws overlay windows: CallDialog while an incoming call
 * rings, and CallDialogAfter once it ends. The companion fields outlive any single receiver
 * instance, so they link the RINGING, OFFHOOK and IDLE events of one call. Leaving RINGING through
 * OFFHOOK or IDLE sends a local "updateCalls" broadcast and removes the ringing overlay. All
 * handling depends on the notifyPopup preference and, on Android M and later, on overlay
 * permission.
 */
package com.galbeno.whocalls.receivers

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.tools.contactName
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.windowManager
import com.galbeno.whocalls.ui.dialogs.CallDialog
import com.galbeno.whocalls.ui.dialogs.CallDialogAfter
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class CallReceiver : Hilt_CallReceiver() {
    @Inject
    lateinit var appDB: AppDB

    companion object {
        const val TAG = "PHONE STATE"
        /**
         * Set on the first RINGING that carries a number and cleared on OFFHOOK or IDLE. Later
         * RINGING broadcasts for the same call are skipped while it is set.
         */
        private var incomingCall = false
        /**
         * Kept from RINGING until the IDLE that ends the call, so the after-call dialog knows the
         * number. It is reset to "" once that dialog step has run.
         */
        private var lastPhoneNumber: String = ""
        /**
         * Weak references keep these long-lived static fields from holding the overlay views
         * alive.
         */
        private var dialogView: WeakReference<View?> = WeakReference(null)
        private var dialogAfterView: WeakReference<View?> = WeakReference(null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt base class injects appDB here, so this call must come before appDB is
        // used.
        super.onReceive(context, intent)
        val pref = context.pref
        try {
            val callBroadcastIntent = Intent("updateCalls")
            Log.d(TAG, "Receive")
            // With notifyPopup off, the whole body is skipped, including the updateCalls
            // broadcast.
            var showPopup = pref.notifyPopup
            if (showPopup) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Below M, overlay permission is granted at install, so the preference alone
                    // decides.
                    showPopup = Settings.canDrawOverlays(context)
                }
                if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
                    intent.getStringExtra(TelephonyManager.EXTRA_STATE)?.let { phoneState ->
                        var showNotice = pref.notifyContact
                        when (phoneState) {
                            TelephonyManager.EXTRA_STATE_RINGING -> {
                                // RINGING without the number extra is ignored.
                                if (intent.hasExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) &&
                                    !incomingCall
                                ) {
                                    incomingCall = true
                                    intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                                        ?.let { phoneNumber ->
                                            Log.d(TAG, " --- PHONE:$phoneNumber")
                                            val contact = context.contactName(phoneNumber)
                                            // Known contacts get no popup unless enabled for contacts
                                            showPopup = showPopup && (showNotice || contact == "")
                                            // Removes an after-call overlay from the previous call
                                            // that is still on screen before handling the new
                                            // call.
                                            dialogAfterView.get()?.let {
                                                if (it.isShown) context.windowManager
                                                    .removeView(it)
                                            }
                                            lastPhoneNumber = phoneNumber
                                            if (showPopup) {
                                                val callDialog =
                                                    CallDialog(context, phoneNumber, appDB)
                                                // show() returns the overlay view, which is kept so
                                                // OFFHOOK or IDLE can remove it.
                                                dialogView = WeakReference(callDialog.show())
                                            }
                                        }

                                }
                            }

                            TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                                // OFFHOOK for an outgoing call finds incomingCall false and does
                                // nothing. For an answered call, lastPhoneNumber stays set so the
                                // later IDLE can show the after-call dialog.
                                if (incomingCall) {
                                    incomingCall = false
                                    LocalBroadcastManager.getInstance(context)
                                        .sendBroadcast(callBroadcastIntent)
                                    dialogView.get()?.let {
                                        if (it.isShown) context.windowManager.removeView(it)
                                    }
                                }
                            }

                            TelephonyManager.EXTRA_STATE_IDLE -> {
                                val phoneNumber = lastPhoneNumber
                                // Reaching IDLE straight from RINGING means the call stopped
                                // ringing without OFFHOOK.
                                if (incomingCall) {
                                    incomingCall = false
                                    LocalBroadcastManager.getInstance(context)
                                        .sendBroadcast(callBroadcastIntent)
                                    dialogView.get()?.let {
                                        if (it.isShown) context.windowManager
                                            .removeView(it)
                                    }
                                    if (phoneNumber.isNotBlank()) {
                                        // For example, with notifyContact false, an unknown number
                                        // (contactName gives "") still gets the notice, while a
                                        // saved contact does not.
                                        showNotice = showNotice || context.contactName(
                                            phoneNumber
                                        ) == ""
                                        if (showNotice && showPopup) {
                                            val callDialog =
                                                CallDialogAfter(context, phoneNumber, appDB)
                                            dialogAfterView = WeakReference(callDialog.show())
                                        }
                                        lastPhoneNumber = ""
                                    }
                                } else if (phoneNumber.isNotEmpty()) {
                                    showNotice = showNotice || context.contactName(
                                        phoneNumber
                                    ) == ""
                                    if (showNotice && showPopup) {
                                        val callDialog =
                                            CallDialogAfter(context, phoneNumber, appDB)
                                        dialogAfterView = WeakReference(callDialog.show())
                                    }
                                    // Clearing the number stops a later IDLE from showing the
                                    // dialog again.
                                    lastPhoneNumber = ""
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures, for example from the window manager, are only printed, so the receiver
            // returns normally.
            e.printStackTrace()
        }
    }
}
