/*
 * Shows a floating overlay window after a call, with the number and buttons to call back, open the
 * report screen or open details, and shows what the app's database holds about the number. The
 * view is inflated once and filled with the formatted number and the button listeners. It is then
 * added through the window manager, and a coroutine looks up the raw number to reveal the type,
 * region, operator and spam state. The call, report and info buttons each start an activity from
 * the application context and then remove the overlay; the close button only removes it.
 */
package com.galbeno.whocalls.ui.dialogs

import android.Manifest
import android.common.appScope
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.core.os.bundleOf
import com.galbeno.whocalls.R
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.CallItemNumber
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.databinding.CalldialogafterViewBinding
import com.galbeno.whocalls.tools.hasPermissions
import com.galbeno.whocalls.tools.layoutInflater
import com.galbeno.whocalls.tools.setCallItem
import com.galbeno.whocalls.tools.windowManager
import com.galbeno.whocalls.ui.activities.DetailActivity
import com.galbeno.whocalls.ui.activities.ReportActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class CallDialogAfter(context: Context, number : String, private val appDB: AppDB) {

    /**
     * Formats the number with "RU" as the default country. The unformatted number is kept for
     * dialing, reporting and the database lookup.
     */
    private val phoneNumber = PhoneNumberUtils.formatNumber(number,"RU")
    private val phoneUnformatted = number
    /**
     * The application context is used for inflating, for the window manager and for starting
     * activities. Starting an activity from it needs FLAG_ACTIVITY_NEW_TASK, which every intent
     * below adds.
     */
    private val ctx = context.applicationContext

    /**
     * Inflated with the application context's inflater the first time show reads it.
     */
    private val callDialogBinding by lazy {
        CalldialogafterViewBinding.inflate(ctx.layoutInflater)
    }

    private fun getContactName(phoneNumber: String, context: Context): String {
        val uri: Uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

        var contactName = ""
        if(hasPermissions(context, Manifest.permission.READ_CONTACTS)) {
            val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    contactName = cursor.getString(0)
                }
                cursor.close()
            }
        }
        return contactName
    }

    fun show() : View {

        val params = callWindowParams(ctx)
        val windowManager = ctx.windowManager
        // The root is passed the same params object that addView receives at the end of show.
        val view = callDialogBinding.root.also { it.dragInWindow(params) }

        callDialogBinding.also {
            it.cadLocationLayout.visibility = View.GONE
            it.cadOperatorLayout.visibility = View.GONE
            it.cadNumber.text = phoneNumber
            it.cadCloseButton.setOnClickListener {
                // Removing the view is the only thing that closes the overlay; every button
                // handler ends with this call.
                windowManager.removeView(view)
            }
            it.cadCallAction.setOnClickListener {
                // ACTION_CALL starts the call directly with the raw number rather than opening the
                // dialer.
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:${phoneUnformatted}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
                windowManager.removeView(view)
            }
            it.cadSpamAction.setOnClickListener {
                val intent = Intent(ctx,ReportActivity::class.java).apply {
                    // The flags are assigned first and NEW_TASK is added afterwards. Reversing the
                    // order would let the assignment wipe out NEW_TASK.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("phone",phoneUnformatted)
                }
                ctx.startActivity(intent)
                windowManager.removeView(view)
            }
        }

        val infoAction = callDialogBinding.cadInfoAction
        val cadType = callDialogBinding.cadType
        // Cleared so the type line stays blank unless the lookup finds a non-empty type name.
        cadType.text = ""

        // The number's data is read from the database after the window is added; the loader
        // shows until then.
        callDialogBinding.cadLoader.visibility = View.VISIBLE
        // show does not join this job. The window is added and returned while the lookup may still
        // be running.
        appScope.launch {
            val phone = appDB.getByPhone(phoneUnformatted)
            // The loader is hidden whether or not a record was found.
            callDialogBinding.cadLoader.visibility = View.GONE

            // With no stored data there is nothing for the detail screen, so the info button is
            // hidden and the description label is shown instead.
            if (phone == null) {
                //NO INFO
                callDialogBinding.cadDescriptionLabel.visibility = View.VISIBLE
                infoAction.visibility = View.GONE
                return@launch
            }

            // For example, if phoneTypeName returns "", the type view keeps the blank text set
            // above and its visibility is not touched.
            if(PhoneInfo.phoneTypeName(ctx, phone.phoneType, true) != "") {
                cadType.text = PhoneInfo.phoneTypeName(ctx, phone.phoneType, true)
                cadType.visibility = View.VISIBLE
            }

            //INFO
            if(phone.region != "") {
                callDialogBinding.cadLocationLayout.visibility = View.VISIBLE
                callDialogBinding.cadLocationLabel.text = phone.region
            }

            if (phone.operator != "") {
                callDialogBinding.cadOperatorLayout.visibility = View.VISIBLE
                callDialogBinding.cadOperatorLabel.text = phone.operator
            }

            // A spam number gives the red avatar. The description label is shown only for
            // numbers not marked as spam.
            if (phone.spam) {
                callDialogBinding.callAfterDialogAvatar.setImageResource(R.drawable.ic_avatar_red)
            } else {
                callDialogBinding.cadDescriptionLabel.visibility = View.VISIBLE
            }

            // The listener is attached only after a record was found. It therefore always has a
            // non-null phone to build the detail item from.
            infoAction.setOnClickListener {
                Firebase.analytics.logEvent("info_click", bundleOf("info_click" to "1"))
                // The item combines the unformatted number with the stored call type, phone type,
                // spam flag and complaints.
                val ci = CallItemNumber(
                    callNumber = phoneUnformatted,
                    callType = phone.callType,
                    phoneType = phone.phoneType,
                    callSpam = phone.spam,
                    callComplaints = phone.complaints
                )
                val intent = Intent(ctx, DetailActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setCallItem(ci)
                ctx.startActivity(intent)
                windowManager.removeView(view)
            }
        }

        // Added after the number, visibility and listeners are set.
        windowManager.addView(view, params)
        // The view is returned so the caller can remove the overlay itself.
        return view
    }

}
