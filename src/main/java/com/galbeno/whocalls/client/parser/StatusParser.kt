/*
 * Returns only the status string of a successful JSON response; a bad code, a missing body or
 * unparsable JSON is printed and gives null.
 */
package com.galbeno.whocalls.client.parser

import com.galbeno.whocalls.tools.stringOr
import java.io.IOException
import okhttp3.Response
import org.json.JSONObject

class StatusParser : ResponseParser<String> {

    override fun parse(response: Response) : String? = try {
        response.body?.use {
            if(!response.isSuccessful) throw IOException("Unexpected code $response")

            val jsonObject = JSONObject(it.string())
            jsonObject.stringOr("status")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
