/*
 * Turns a key response into the key itself. Only a successful HTTP code with a JSON body whose
 * status equals StatusOK and whose apikey is not blank yields the key; every other case yields
 * null.
 */
package com.galbeno.whocalls.client.parser

import com.galbeno.whocalls.client.StatusOK
import com.galbeno.whocalls.tools.stringOr
import java.io.IOException
import okhttp3.Response
import org.json.JSONObject

class ApiKeyParser : ResponseParser<String> {

    override fun parse(response: Response): String? = try {
        response.body?.use {
            if (!response.isSuccessful) throw IOException("Unexpected code $response")

            val jsonObject = JSONObject(it.string())

            val status = jsonObject.stringOr("status")
            val apikey = jsonObject.stringOr("apikey")

            if (status == StatusOK && !apikey.isNullOrBlank()) apikey else null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
