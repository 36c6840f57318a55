/*
 * Shows one call number's details from callItem(): name and number labels, type, spam marking,
 * region and operator from the local database, and a comment list loaded from the server. onCreate
 * wires it all: it asks phoneStore to update the number, then collects appDB.getByPhoneFlow so the
 * location and operator rows appear once a stored row has values. phoneNumber is shared state read
 * by populateCommentsView and sendReport, and a successful send reloads the list. Back button,
 * system back and a sent report all finish with ACTION_CLOSE.
 */
package com.galbeno.whocalls.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbeno.whocalls.R
import com.galbeno.whocalls.ads.YaBannerLoader
import com.galbeno.whocalls.ads.YaInterstitialLoader
import com.galbeno.whocalls.client.StatusOK
import com.galbeno.whocalls.client.requestComments
import com.galbeno.whocalls.client.requestReport
import com.galbeno.whocalls.data.PhoneStore
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.databinding.ActivityDetailBinding
import com.galbeno.whocalls.tools.callItem
import com.galbeno.whocalls.tools.toastToCenter
import com.galbeno.whocalls.ui.adapters.CommentsAdapter
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailActivity : Hilt_DetailActivity<ActivityDetailBinding>() {

    companion object {
        /**
         * Result code set on the back button, on system back and after a sent report; the home
         * menu item finishes without setting it.
         */
        private const val ACTION_CLOSE = 1002
    }

    @Inject
    lateinit var appDB: AppDB

    @Inject
    lateinit var interstitialLoader: YaInterstitialLoader

    @Inject
    lateinit var phoneStore: PhoneStore

    /**
     * Lazy, so the adapter is built on first use, which is the synchronous observer registration
     * further down in onCreate.
     */
    private val commentsAdapter: CommentsAdapter by lazy {
        CommentsAdapter(this)
    }

    /**
     * Set from the item's number in onCreate; while null, populateCommentsView and sendReport
     * return without a request.
     */
    var phoneNumber : String? = null

    override fun onResume() {
        super.onResume()
        // The ad area is collapsed once a subscription is active.
        if(billingProvider.hasSubscription()) {
            binding.adsLayout.visibility = View.GONE
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * activity reaches STARTED. A RESULT_OK from the report screen (the report was sent) is passed
     * up as ACTION_CLOSE, so this screen closes along with it.
     */
    private val reportLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(ACTION_CLOSE)
                finish()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        interstitialLoader.load()

        Firebase.analytics.logEvent("show_detail", null)

        val ci = callItem()

        // Both rows start hidden and only the flow collector below reveals them, so a number with
        // no stored region or operator never shows them.
        binding.locationLayout.visibility = View.GONE
        binding.operatorLayout.visibility = View.GONE

        // When ci is null, isNullOrEmpty is true, so the else branch runs and mainLabel gets a
        // null text; secondLabel is only made visible when a name exists.
        if(!ci?.callName.isNullOrEmpty()) {
            binding.mainLabel.text = ci?.callName
            binding.secondLabel.text = ci?.callNumber
            binding.secondLabel.visibility = View.VISIBLE
        } else {
            binding.mainLabel.text = ci?.callNumber
        }

        phoneNumber = ci?.callNumber

        binding.backButton.setOnClickListener {
            setResult(ACTION_CLOSE)
            finish()
        }

        binding.callAction.setOnClickListener {
            // Any exception from startActivity, such as no app handling ACTION_DIAL, is only
            // printed and the tap does nothing; ACTION_DIAL opens the dialer with the number
            // filled in rather than placing the call.
            try {
                Firebase.analytics.logEvent("click_call_detail", null)

                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${ci?.callNumber}")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.reportAction.setOnClickListener {
            Firebase.analytics.logEvent("click_report", null)

            // The number travels as the "phone" extra; the launcher's callback decides whether
            // this screen closes afterwards.
            val i = Intent(application, ReportActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            i.putExtra("phone", ci?.callNumber)
            reportLauncher.launch(i)
        }

        // A type label is shown only when phoneType is not 0.
        if(ci != null && ci.phoneType != 0) {
            binding.numberType.text = PhoneInfo.phoneTypeName(this, ci.phoneType, true)
            binding.numberType.visibility = View.VISIBLE
        }

        // A spam number is marked as dangerous. Otherwise the no-complaints tag is shown instead.
        if(ci?.callSpam == true) {
            binding.mainLabel.setTextColor(ContextCompat.getColor(this, R.color.ndColorDanger))
            binding.detailAvatar.setImageResource(R.drawable.ic_avatar_red)
        } else {
            binding.numberInfoTag.setText(R.string.lbl_no_complaints)
            binding.numberInfoTag.visibility = View.VISIBLE
        }

        ci?.let {
            // Asks the server for the number's data; the stored row below follows the update.
            phoneStore.updateNumberData(it.callNumber, !it.callName.isBlank())
            lifecycleScope.launch {
                // Collection runs as long as lifecycleScope lives, so every database emission is
                // applied; a row once shown stays visible even if a later emission has an empty
                // value, because the code only ever sets VISIBLE here.
                appDB.getByPhoneFlow(it.callNumber).collect { info ->
                    if(info != null && info.region != "") {
                        binding.locationLayout.visibility = View.VISIBLE
                        binding.cdLocationLabel.text = info.region
                    }

                    if(info != null && info.operator != "") {
                        binding.operatorLayout.visibility = View.VISIBLE
                        binding.cdOperatorLabel.text = info.operator
                    }
                }
            }
        }

        // Comments need at least 5 characters: "abcd" (4) shows the error and keeps the text,
        // "hello" (5) hides the keyboard, sends it and clears the field.
        binding.textInputMessage.setEndIconOnClickListener {
            binding.textInputMessage.requestFocus()
            if(binding.editTextMessage.text.toString().count() < 5) {
                binding.textInputMessage.error = getString(R.string.err_min_5_char)
                binding.textInputMessage.isErrorEnabled = true
            } else {
                // hideKeyboard also resets the error state, so it runs before the send rather than
                // after.
                hideKeyboard(this)
                sendReport(phoneNumber, binding.editTextMessage.text.toString())
                binding.editTextMessage.setText("")

                Firebase.analytics.logEvent("click_send_comment", null)
            }
        }

        // The error is cleared only once the text reaches 5 characters; shortening or typing below
        // that leaves any shown error in place.
        binding.editTextMessage.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(s.count() >= 5) {
                    if(binding.textInputMessage.isErrorEnabled) {
                        binding.textInputMessage.isErrorEnabled = false
                        binding.textInputMessage.error = ""
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // The request runs in a coroutine, so the comments arrive after onCreate has set up the
        // observer and adapter below.
        populateCommentsView(phoneNumber)

        // Every kind of change notification re-checks emptiness, so the empty view tracks submit
        // calls whatever notification the adapter uses.
        commentsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            private val empty: Boolean
                get() = commentsAdapter.itemCount == 0

            override fun onChanged() {
                super.onChanged()
                checkEmpty()
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeChanged(positionStart, itemCount)
                checkEmpty()
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int,
                payload: Any?
            ) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                checkEmpty()
            }

            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeInserted(positionStart, itemCount)
                checkEmpty()
            }

            override fun onItemRangeRemoved(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeRemoved(positionStart, itemCount)
                checkEmpty()
            }

            override fun onItemRangeMoved(
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                checkEmpty()
            }

            // The empty view is visible exactly when the adapter holds zero items, e.g. after a
            // submit of an empty array.
            fun checkEmpty() {
                binding.mEmptyView.visibility = if(empty) View.VISIBLE else View.GONE
            }
        })


        // The adapter is attached after the observer is registered, so the first result already
        // updates the empty view.
        binding.commentsView.layoutManager = LinearLayoutManager(this)
        binding.commentsView.adapter = commentsAdapter

        // The banner setup receives the lifecycle and billingProvider, the same provider onResume
        // checks to collapse the ad area.
        YaBannerLoader.setup(
            lifecycle,
            billingProvider,
            binding.adBanner,
            R.string.ad_unit_banner,
            64
        )
    }

    override fun onBackPressed() {
        setResult(ACTION_CLOSE)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishes without ACTION_CLOSE, then still lets the superclass handle the item.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    // Hides the keyboard when a touch lands outside the focused EditText
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v = currentFocus
        // Only UP and MOVE events are checked, and only while an EditText has focus; EditText
        // subclasses from android.webkit are skipped.
        if (v != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && v is EditText) {
            if (!v.javaClass.name.startsWith("android.webkit.")) {
                val scrcoords = IntArray(2)
                v.getLocationOnScreen(scrcoords)
                // Converts the screen touch point into the view's parent coordinates: view at
                // screen x 100 with left 20, touch at rawX 90 gives x = 90 + 20 - 100 = 10, which
                // is below left 20, so the keyboard hides.
                val x = ev.rawX + v.left - scrcoords[0]
                val y = ev.rawY + v.top - scrcoords[1]
                if (x < v.left || x > v.right || y < v.top || y > v.bottom) hideKeyboard(
                    this
                )
            }
        }
        // The event is always passed on, so a tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Besides hiding the keyboard, clears the message field's error and focus, so any outside tap
     * also removes the under-5 warning.
     */
    private fun hideKeyboard(activity: Activity?) {
        if (activity != null && activity.window != null) {
            val inputManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                activity.window.decorView.windowToken,
                0
            )

            binding.textInputMessage.isErrorEnabled = false
            binding.textInputMessage.error = ""
            binding.textInputMessage.clearFocus()
        }
    }

    fun populateCommentsView(number: String?) {
        // No number means no request and no toast.
        if (number == null) return
        lifecycleScope.launch {
            // A failed request, or a status other than "ok", leaves the current list untouched and
            // shows an error toast.
            requestComments(number)?.let { commentsArray ->
                commentsAdapter.submit(commentsArray)
            } ?: toastToCenter(R.string.lbl_error)
        }
    }

    private fun sendReport(number: String?, text: String) {
        if (number == null) return
        lifecycleScope.launch {
            // Sends the comment text with fr set to "detail"; the returned status picks one of
            // three toasts below.
            val status = requestReport(number, text, fr = "detail")
            // Only a failed request shows the send-error toast.
            if (status == null) {
                val toast = Toast.makeText(
                    this@DetailActivity,
                    getString(R.string.err_send),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } else if (status == StatusOK) {
                val toast = Toast.makeText(
                    this@DetailActivity,
                    getString(R.string.lbl_review_added),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()

                populateCommentsView(phoneNumber)
                Firebase.analytics.logEvent("event_send_comment_detail", bundleOf("sendComment" to "1"))

            } else {
                // Any other non-null status gets the generic error toast and no reload.
                val toast = Toast.makeText(
                    this@DetailActivity,
                    getString(R.string.lbl_error),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
    }
}
