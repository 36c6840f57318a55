/*
 * Coroutine helpers that call the app's API and turn each response into a typed value through a
 * ResponseParser. Every request function adds its path segment and query parameters inside
 * requestAndParse, which reads the host from resources, adds the optional fr parameter and sends
 * the request through HttpsRequest. A failed request yields null. sendAuth obtains the API key
 * that the other requests read from pref.apikey.
 */
package com.galbeno.whocalls.client

import android.common.OnceResumeContinuation
import android.common.appScope
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.fragment.app.Fragment

import com.galbeno.whocalls.R
import com.galbeno.whocalls.client.parser.ApiKeyParser
import com.galbeno.whocalls.client.parser.CommentsParser
import com.galbeno.whocalls.client.parser.NumberDataParser
import com.galbeno.whocalls.client.parser.ResponseParser
import com.galbeno.whocalls.client.parser.StatusParser
import com.galbeno.whocalls.data.item.Comment
import com.galbeno.whocalls.tools.TAG
import com.galbeno.whocalls.tools.getDeviceName
import com.galbeno.whocalls.tools.pref

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.Response

const val StatusOK = "ok"
const val StatusError = "err"

/**
 * Turns OkHttp's callback API into a suspend function: the call is enqueued with a ResultCallback
 * that wraps the continuation in OnceResumeContinuation, and the coroutine suspends until that
 * callback resumes it.
 */
suspend fun Call.call() = suspendCancellableCoroutine { cont ->
     enqueue(ResultCallback(OnceResumeContinuation(cont)))
}

/**
 * fr is added only when it is not blank, and before buildBlock runs, so it comes first in the
 * query: fr="detail" with number 123 gives ?fr=detail&number=123&apikey=... An Error result
 * returns null; a Success returns whatever the parser produces, which may also be null.
 */
suspend fun <T> Context.requestAndParse(
    parser: ResponseParser<T>,
    fr: String,
    buildBlock: HttpUrl.Builder.() -> Unit,
): T? {
    val apiUrl = resources.getString(R.string.apiurl)
    val client = HttpsRequest(apiUrl)
    val result = client.call {
        if (fr.isNotBlank()) {
            addQueryParameter("fr", fr)
        }
        buildBlock(this)
    }
    return when (result) {
        is HttpsRequest.Result.Success -> {
            result.response.parse(parser)
        }
        is HttpsRequest.Result.Error -> {
            null
        }
    }
}

fun <T> Response.parse(
    responseParser: ResponseParser<T>
): T? {
    return responseParser.parse(this)
}

/**
 * Delegates to the Context overload below; requireContext throws if the fragment is not attached.
 */
suspend fun Fragment.requestNumber(
    number: String,
    fr: String,
    country: String? = null,
    isContact: Boolean? = null,
    buildBlock: HttpUrl.Builder.() -> Unit = {},
): NumberData? {
    return requireContext().requestNumber(number, fr, country, isContact, buildBlock)
}

suspend fun Context.requestNumber(
    number: String,
    fr: String,
    country: String? = null,
    isContact: Boolean? = null,
    buildBlock: HttpUrl.Builder.() -> Unit = {},
): NumberData? {
    // The key is read once, before the URL is built; requestComments and requestReport read
    // pref.apikey inside their builder blocks instead.
    val apikey = pref.apikey
    return requestAndParse(
        parser = NumberDataParser(),
        fr = fr,
    ) {
        addPathSegment("phone")

        addQueryParameter("number", number)
        addQueryParameter("apikey", apikey)
        // A null isContact leaves the parameter out; true sends c=yes and false sends c=no.
        if (isContact != null) {
            addQueryParameter("c", if (isContact) "yes" else "no")
        }
        if (country != null) {
            addQueryParameter("country", country)
        }
        // Caller-supplied parameters are added last, after number, apikey, c and country.
        buildBlock()
    }
}

suspend fun Context.requestComments(
    number: String,
): List<Comment>? {
    // Comment lookups always send fr=detail.
    return requestAndParse(
        parser = CommentsParser(),
        fr = "detail",
    ) {
        addPathSegment("comments")
        addQueryParameter("number", number)
        addQueryParameter("apikey", pref.apikey)
    }
}

suspend fun Context.requestReport(
    number: String,
    comment: String,
    fr: String,
    reportTypeIndex: Int = 0,
    country: String? = null,
): String? {
    return requestAndParse(
        parser = StatusParser(),
        fr = fr,
    ) {
        addPathSegment("report")
        addQueryParameter("number", number)
        // The report type is sent as its decimal index, so the default 0 becomes type=0.
        addQueryParameter("type", reportTypeIndex.toString())
        addQueryParameter("comment", comment)
        addQueryParameter("apikey", pref.apikey)
        if (country != null) {
            addQueryParameter("country", country)
        }
    }
}

/**
 * Returns at once and runs the auth request on appScope. The uuid, device name and SDK version are
 * read on the calling thread before launch. The blank fr means no fr parameter is added.
 */
fun Context.sendAuth() {
    Log.d(TAG, "SEND AUTH!")
    val uuid = pref.uuid
    val device = getDeviceName()
    val version = Build.VERSION.SDK_INT.toString()
    appScope.launch {
        val apikey = requestAndParse(
            parser = ApiKeyParser(),
            fr = "",
        ) {
            addPathSegment("auth")
            addQueryParameter("uuid", uuid)
            addQueryParameter("device", device)
            addQueryParameter("version", version)
        }
        // A key that is already stored is never overwritten. A failed request or a null parse
        // result leaves the preference unchanged.
        if (apikey != null && pref.apikey.isBlank()) {
            pref.apikey = apikey
        }
    }
}
