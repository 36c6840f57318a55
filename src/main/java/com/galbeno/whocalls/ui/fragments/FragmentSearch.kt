/*
 * Looks up a phone number typed by the user and opens its details. A click on the search button
 * checks the input length. searchRequest then disables the button, shows progress and launches a
 * coroutine in lifecycleScope that calls requestNumber with the stored country. On success the
 * result is merged with any saved record in appDB and stored, a local updateCalls broadcast is
 * sent, and DetailActivity is started with a CallItemNumber; error responses may show a toast.
 * Both the null-result path and the normal end of the coroutine re-enable the button and hide the
 * progress bar.
 */
package com.galbeno.whocalls.ui.fragments

import android.common.logAnalytic
import android.common.sendLocalBroadCast
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.galbeno.whocalls.R
import com.galbeno.whocalls.client.StatusOK
import com.galbeno.whocalls.client.requestNumber
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.CallItemNumber
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.databinding.FragmentSearchBinding
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.setCallItem
import com.galbeno.whocalls.tools.toastToCenter
import com.galbeno.whocalls.ui.activities.DetailActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class FragmentSearch : Hilt_FragmentSearch<FragmentSearchBinding>() {

    /**
     * Injected by Hilt before onViewCreated runs; used to read and store the record for the
     * looked-up number.
     */
    @Inject
    lateinit var appDB: AppDB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchButton.setOnClickListener {
            val num = binding.searchTextEdit.let {
                it.clearFocus()
                it.text.toString()
            }

            // Only the trimmed length is checked: " 12345 " trims to 5 characters and is rejected,
            // while 6 or more pass; the untrimmed text is what gets searched.
            if (num.trim { it <= ' ' }.length > 5) {
                searchRequest(num)
                logAnalytic("click_search", bundleOf("phone" to num))
            } else {
                requireContext().toastToCenter(R.string.lbl_wrong_number)
            }
        }

    }

    private fun searchRequest(number: String) {
        logAnalytic("app_search", bundleOf("app_search" to "1"))
        binding.searchButton.isEnabled = false
        binding.searchProgress.visibility = View.VISIBLE

        // A blank stored country falls back to "ru", so the request always carries a country code.
        val country = pref.country.ifBlank { "ru" }

        lifecycleScope.launch {
            val result = requestNumber(number, "srch", country) ?: run {
                // A null result skips the reset at the end of the coroutine, so the button and
                // progress bar are restored here before returning.
                binding.searchButton.isEnabled = true
                binding.searchProgress.visibility = View.GONE
                return@launch
            }
            val status = result.status
            val phone = result.phone

            if (status == StatusOK && phone != "") {
                // An existing record keeps its date and call name, and a new one gets the current
                // time and an empty name; type, region, operator, spam and complaint data always
                // come from the fresh result.
                appDB.getByPhone(phone).let {
                    PhoneInfo(
                        phone,
                        0,
                        it?.date ?: System.currentTimeMillis(),
                        it?.callName ?: "",
                        result.phoneType,
                        result.region,
                        result.operator,
                        result.spam,
                        result.complaints,
                    )
                }.also {
                    appDB.add(it)
                }

                val callItem = CallItemNumber(
                    callNumber = phone,
                    callType = 0,
                    phoneType = result.phoneType,
                    callSpam = result.spam,
                    callComplaints = result.complaints,
                )

                sendLocalBroadCast("updateCalls")

                Intent(activity, DetailActivity::class.java).also { intent ->
                    intent.setCallItem(callItem)
                    startActivity(intent)
                }
                binding.searchTextEdit.setText("")
            } else {
                // Only the error values "bad format" and "bad request" produce a toast; other
                // errors, and an OK status with an empty phone, end silently.
                if (status == "err") {
                    when (result.error) {
                        "bad format" -> {
                            requireActivity().toastToCenter(getString(R.string.err_wrong_format))
                        }
                        "bad request" -> {
                            requireActivity().toastToCenter(getString(R.string.lbl_error))
                        }
                    }
                }
            }

            binding.searchButton.isEnabled = true
            binding.searchProgress.visibility = View.GONE
        }
    }

}
