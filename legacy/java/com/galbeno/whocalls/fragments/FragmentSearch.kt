/*
 * Shows a phone-number search screen that sends the typed number to a remote lookup API and opens
 * the result in a detail view. A click on the search button validates the input and calls
 * searchRequest, which disables the button, shows a progress indicator and sends an asynchronous
 * HTTP request. The response is parsed on OkHttp's background thread, and all UI and database work
 * is posted back to the main thread. A successful result is stored in the local phone table,
 * announced with a local broadcast and handed to the host activity through the OnCallbackListener
 * captured in onAttach. Every path that ends the request restores the button and hides the
 * progress bar, except a response with no body.
 */
package com.galbeno.whocalls.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galbeno.whocalls.R
import com.galbeno.whocalls.activities.OnCallbackListener
import com.galbeno.whocalls.classes.CallItemObject
import com.galbeno.whocalls.classes.Phone
import com.galbeno.whocalls.databinding.FragmentSearchBinding
import com.galbeno.whocalls.tools.getPref
import com.galbeno.whocalls.tools.post
import com.galbeno.whocalls.tools.stringOr
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Its host activity should implement OnCallbackListener, or found numbers are saved but no detail
 * screen opens.
 */
class FragmentSearch : CommonFragment<FragmentSearchBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(inflater, parent, false)
    }

    /**
     * Set in onAttach only when the context implements the listener, and cleared in onDetach, so
     * late network results never reach a detached activity.
     */
    private var callback: OnCallbackListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchButton.setOnClickListener {

            // The search only runs while the clicked button is still attached to a parent view.
            if (it.parent != null) {
                binding.searchTextEdit.clearFocus()
                // Only the trimmed text is used for the length check; for example, "  12345 "
                // trims to 5 characters and is rejected, while "123456" passes.
                val sText:String = binding.searchTextEdit.text.toString().trim { c -> c <= ' ' }

                if (sText.length > 5) {
                    // The untrimmed field text is what gets sent and logged.
                    val number:String = binding.searchTextEdit.text.toString()
                    searchRequest(number)

                    Firebase.analytics.logEvent("click_search", bundleOf("phone" to number))

                } else {
                    val toast = Toast.makeText(requireContext(), getString(R.string.lbl_wrong_number), Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }
        }
    }

    private fun searchRequest(number:String) {
        Firebase.analytics.logEvent("app_search", bundleOf("app_search" to "1"))

        // отключаю кнопку поиск
        binding.searchButton.isEnabled = false
        binding.searchProgress.visibility = View.VISIBLE

        val apiKey = getPref().getString("apikey", "")
        // Falls back to "ru" when no country has been stored.
        val country = getPref().getString("country", "ru")

        // HttpUrl.Builder percent-encodes the query values, so a number such as "+7 900" is safe
        // to pass as typed.
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(getString(R.string.apiurl))
            .addPathSegment("api")
            .addPathSegment("v1")
            .addPathSegment("phone")
            .addQueryParameter("fr", "srch")
            .addQueryParameter("number", number)
            .addQueryParameter("apikey", apiKey)
            .addQueryParameter("country", country)
            .build()

        val request = Request.Builder()
            .url(url)
            .build()

        // A new client is created for each search.
        val client = OkHttpClient()

        // enqueue runs the callbacks on an OkHttp worker thread, so every view change inside them
        // goes through post.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                post {
                    // The view may already be destroyed when the failure arrives.
                    if (view != null) {
                        // включаю кнопку поиск
                        binding.searchButton.isEnabled = true
                        binding.searchProgress.visibility = View.GONE
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response body once it has been read.
                    response.body?.use { responseBody ->

                        if (!response.isSuccessful) throw IOException("Unexpected code $response")

                        // JSON is parsed on the worker thread, and only the extracted strings are
                        // captured by the posted block; malformed JSON also lands in the catch.
                        val json = JSONObject(responseBody.string())
                        val status: String = json.stringOr("status")
                        val sNumber: String = json.stringOr("phone")
                        val err: String = json.stringOr("error")
                        val type: String = json.stringOr("type")
                        val operator: String = json.stringOr("operator")
                        val region: String = json.stringOr("region")
                        val spam: String = json.stringOr("spam")
                        val complaints: String = json.stringOr("complaints")

                        post {
                            // The view, and with it the binding, is gone once the user has left
                            // the screen.
                            if (view == null) return@post

                            // A result is accepted only when the status is "ok" and a phone value
                            // came back.
                            if (status == "ok" && sNumber != "") {

                                val psDb: Phone = Phone(requireContext())
                                // The lookup uses the number returned by the server, not the typed
                                // one, and inserts a new row or updates the existing one.
                                val sPhone = psDb.getPhone(sNumber)
                                if (sPhone == null) {
                                    psDb.addPhoneDb(
                                        sNumber,
                                        type,
                                        operator,
                                        region,
                                        spam.toIntOrNull(),
                                        complaints.toIntOrNull()
                                    )
                                } else {
                                    psDb.updatePhoneDb(
                                        sNumber,
                                        type,
                                        operator,
                                        region,
                                        spam.toIntOrNull(),
                                        complaints.toIntOrNull()
                                    )
                                }

                                // The detail object is built straight from the response fields
                                // rather than read back from the database.
                                val dbObject = CallItemObject(
                                    sNumber,
                                    type,
                                    "",
                                    "",
                                    "",
                                    type,
                                    spam,
                                    complaints,
                                    "1"
                                )

                                // обновить список
                                LocalBroadcastManager.getInstance(requireContext())
                                    .sendBroadcast(Intent("updateCalls"))

                                callback?.onOpenDetail(dbObject)

                                // The input is cleared only after a successful lookup, so a failed
                                // number stays available for editing.
                                binding.searchTextEdit.setText("")

                            } else {
                                // Only an "err" status with one of these two error texts shows a
                                // toast; any other response just restores the button.
                                if (status == "err") {
                                    when (err) {
                                        "bad format" -> {
                                            val toast = Toast.makeText(requireActivity().applicationContext, getString(R.string.err_wrong_format), Toast.LENGTH_SHORT)
                                            toast.setGravity(Gravity.CENTER, 0, 0)
                                            toast.show()
                                        }
                                        "bad request" -> {
                                            val toast = Toast.makeText(requireActivity().applicationContext, getString(R.string.lbl_error), Toast.LENGTH_SHORT)
                                            toast.setGravity(Gravity.CENTER, 0, 0)
                                            toast.show()
                                        }
                                    }
                                }
                            }

                            // включаю кнопку поиск
                            binding.searchButton.isEnabled = true
                            binding.searchProgress.visibility = View.GONE
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // views may only be touched on the main thread
                    post {
                        if (view == null) return@post
                        // включаю кнопку поиск
                        binding.searchButton.isEnabled = true
                        binding.searchProgress.visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the listener here keeps pending responses from calling into an activity that is
        // no longer attached.
        callback = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCallbackListener) callback = context
    }

}
