/*
 * Builds an HTTPS GET to hostUrl under api/v1, with path segments and query parameters supplied by
 * the caller, then runs it on Dispatchers.IO and returns Success or Error.
 */
package com.galbeno.whocalls.client

import android.common.logD

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HttpsRequest(private val hostUrl: String) {

    suspend fun call(
        buildBlock: HttpUrl.Builder.() -> Unit,
    ): Result = withContext(Dispatchers.IO) {
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(hostUrl)
            .addPathSegment("api")
            .addPathSegment("v1").apply(buildBlock)
            .build()
        val request = Request.Builder()
            .url(url)
            .build()
        logD { "request: $request" }
        OkHttpClient().newCall(request).call()
    }
    /**
     * Error carries the exception as a value rather than throwing it, which lets requestAndParse
     * map failures to null.
     */
    sealed class Result {
        class Success(val response: Response) : Result()
        class Error(val exception: Exception) : Result()
    }
}
