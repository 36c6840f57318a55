/*
 * Lets the user file a report about the phone number passed in the "phone" intent extra, made of a
 * free-text comment and a category picked from a spinner. The spinner listener writes the chosen
 * position into reportTypeIndex, and sendReport reads it when the send button passes the
 * five-character comment check. On StatusOK, sendRequestAndUpdate fetches fresh data for the
 * number, saves it as a PhoneInfo in appDB, sets RESULT_OK and closes the screen. On any other
 * response a toast is shown and the button is enabled again.
 */
package com.galbeno.whocalls.ui.activities

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.galbeno.whocalls.R
import com.galbeno.whocalls.client.StatusOK
import com.galbeno.whocalls.client.requestNumber
import com.galbeno.whocalls.client.requestReport
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.databinding.ActivityReportBinding
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.hideKeyboard
import com.galbeno.whocalls.tools.toastToCenter
import com.tiper.MaterialSpinner
import android.common.logAnalytic
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity<ActivityReportBinding>() {
    /**
     * The !! means a missing "phone" extra throws on first access, which happens in onCreate when
     * the title is set.
     */
    private val number by lazy { intent.getStringExtra("phone")!! }
    /**
     * Sent as the report type; stays 0 if the user never changes the spinner.
     */
    private var reportTypeIndex = 0

    /**
     * Spinner positions index into the items_type array, and that position is what gets sent as
     * the report type.
     */
    private val typeAdapter by lazy {
        ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.items_type)
        )
    }
    /**
     * Injected by Hilt; only used after a successful report to store the refreshed number info.
     */
    @Inject lateinit var appDB: AppDB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        logAnalytic("show_report")

        supportActionBar?.title = number

        initView()
    }

    private fun initView() = with(binding) {
        sendReportButton.setOnClickListener {
            // Null text counts as length 0, so "abcd" (4 chars) shows the error while "abcde" goes
            // on to send.
            if ((tieComment.text?.length ?: 0) < 5) {
                tilComment.error = getString(R.string.err_min_5_char)
                tilComment.isErrorEnabled = true
            } else {
                sendReport()
            }
        }

        tieComment.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The error is cleared once the field is emptied, or once it reaches 5 characters
            // while an error is showing; e.g. typing a fifth character clears it, but 1–4
            // characters keep it.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    if (it.isEmpty() || (it.length >= 5 && tilComment.isErrorEnabled)) {
                        tilComment.isErrorEnabled = false
                        tilComment.error = ""
                    }
                }
            }
        })

        binding.msType.adapter = typeAdapter

        binding.msType.setOnItemSelectedListener(object: MaterialSpinner.OnItemSelectedListener{
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View,
                position: Int,
                id: Long
            ) {
                // Only the position is kept; it is read later by sendReport.
                reportTypeIndex = position
            }

            override fun onNothingSelected(parent: MaterialSpinner) = Unit

        })
    }

    private fun sendReport() = with(binding) {
        val comment = tieComment.text.toString()
        // Disabled so repeated taps do not send duplicate reports while the request runs; only the
        // failure branch enables it again, because success closes the screen.
        sendReportButton.isEnabled = false
        // A blank stored country falls back to "ru".
        val country = pref.country.ifBlank { "ru" }
        lifecycleScope.launch {
            val response = requestReport(number, comment, "report", reportTypeIndex, country)
            if (response == StatusOK) {
                logAnalytic("event_send_comment_report", bundleOf("sendComment" to "1"))
                // A second request refreshes the number's data so the saved entry reflects the new
                // report.
                sendRequestAndUpdate(number)
            } else {
                toastToCenter(getString(R.string.lbl_error))
                sendReportButton.isEnabled = true
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen instead of navigating to a parent.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    // A touch outside the focused text field clears its focus and hides the keyboard
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    hideKeyboard(this)
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view was touched.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * If requestNumber returns null the coroutine returns early, so nothing is saved and the
     * screen stays open with the send button still disabled.
     */
    private fun sendRequestAndUpdate(number: String) {
        val country = pref.country.ifBlank { "ru" }
        lifecycleScope.launch {
            val response = requestNumber(number, "afrp", country) ?: return@launch
            // Stamped with the current time and filled from the server response.
            val newItem = PhoneInfo(
                number,
                0,
                System.currentTimeMillis(),
                "",
                response.phoneType,
                response.region,
                response.operator,
                response.spam,
                complaints = response.complaints
            )
            appDB.add(newItem)
            toastToCenter(R.string.lbl_review_added)
            // Lets the calling screen know a review was added.
            setResult(RESULT_OK)
            finish()
        }

    }
}
