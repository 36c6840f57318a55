package com.galbeno.whocalls.client

import android.common.OnceResumeContinuation
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes with Result.Success for any response that arrives, whatever its status, and with
 * Result.Error when the request fails.
 */
class ResultCallback(
    private val continuation: OnceResumeContinuation<HttpsRequest.Result>,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(HttpsRequest.Result.Error(e))
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(HttpsRequest.Result.Success(response))
    }
}
