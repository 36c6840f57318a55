package com.galbeno.whocalls.ui.dialogs

import android.Manifest
import android.common.appScope
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.galbeno.whocalls.R
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.CallItemNumber
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.databinding.CalldialogafterViewBinding
import com.galbeno.whocalls.tools.hasPermissions
import com.galbeno.whocalls.tools.layoutInflater
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.setCallItem
import com.galbeno.whocalls.tools.windowManager
import com.galbeno.whocalls.ui.activities.DetailActivity
import com.galbeno.whocalls.ui.activities.ReportActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

/**
 * Overlay window shown after a call for one number. show() adds it to the window manager, and each
 * action button removes it again.
 */
class CallDialogAfter(context: Context, number : String, private val appDB: AppDB) {

    /**
     * Formatted with Russian numbering rules for display only. Dialing, reporting and lookups all
     * use the raw number below.
     */
    private val phoneNumber = PhoneNumberUtils.formatNumber(number,"RU")
    private val phoneUnformatted = number
    private val ctx = context.applicationContext

    //windowmanager options
    private var initialX: Int = 0
    private var initialY: Int = 0
    private var initialTouchX: Float = 0.toFloat()
    private var initialTouchY: Float = 0.toFloat()

    private val callDialogBinding by lazy {
        CalldialogafterViewBinding.inflate(ctx.layoutInflater)
    }

    /**
     * TYPE_APPLICATION_OVERLAY is required from Android O on, and TYPE_PHONE is used before it.
     * FLAG_NOT_FOCUSABLE leaves key input to whatever is underneath, and the other flags let the
     * window appear over the lock screen.
     */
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

    /**
     * Returns "" when READ_CONTACTS is not granted, the query yields no cursor, or no contact
     * matches. Otherwise it returns the first match's display name.
     */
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

        // Restores the vertical offset saved by the last drag. The horizontal position always
        // starts at 0.
        val top = ctx.pref.top
        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        params.x = 0
        params.y = top

        val windowManager = ctx.windowManager
        val view = callDialogBinding.root.also {
            it.setOnTouchListener { view, motionEvent ->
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
                        windowManager.updateViewLayout(view, params)
                        // Saved on every move event, so the next dialog opens where this one was
                        // left.
                        ctx.pref.top = params.y
                        return@setOnTouchListener true
                    }
                }
                // Other actions, such as ACTION_UP, are not consumed.
                return@setOnTouchListener false
            }
        }

        callDialogBinding.also {
            // Hidden by default. They are shown below only when the lookup gives a non-empty
            // region or operator.
            it.cadLocationLayout.setVisibility(View.GONE)
            it.cadOperatorLayout.setVisibility(View.GONE)
            it.cadNumber.setText(phoneNumber)
            it.cadCloseButton.setOnClickListener {
                windowManager.removeView(view)
            }
            it.cadCallAction.setOnClickListener {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:${phoneUnformatted}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
                windowManager.removeView(view)
            }
            it.cadSpamAction.setOnClickListener {
                val intent = Intent(ctx,ReportActivity::class.java).apply {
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
        cadType.text = ""

        // The number's data is read from the database after the window is added; the loader
        // shows until then.
        callDialogBinding.cadLoader.visibility = View.VISIBLE
        appScope.launch {
            val phone = appDB.getByPhone(phoneUnformatted)
            callDialogBinding.cadLoader.visibility = View.GONE

            // With no stored data there is nothing for the detail screen, so the info button is
            // hidden and the description label is shown instead.
            if (phone == null) {
                //NO INFO
                callDialogBinding.cadDescriptionLabel.visibility = View.VISIBLE
                infoAction.visibility = View.GONE
                return@launch
            }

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

            infoAction.setOnClickListener {
                Firebase.analytics.logEvent("info_click", bundleOf("info_click" to "1"))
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
        return view
    }

}
