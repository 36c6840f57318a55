/*
 * Builds a NumberData from the fields of a successful JSON response without checking its status,
 * so a caller must test status itself. A failed request or bad JSON gives null.
 */
package com.galbeno.whocalls.client.parser

import com.galbeno.whocalls.client.NumberData
import com.galbeno.whocalls.tools.stringOr
import java.io.IOException
import okhttp3.Response
import org.json.JSONObject

class NumberDataParser : ResponseParser<NumberData> {

    override fun parse(response: Response): NumberData? = try {
        response.body?.use {
            if (!response.isSuccessful) throw IOException("Unexpected code $response")

            val jsonObject = JSONObject(it.string())

            NumberData(
                status = jsonObject.stringOr("status"),
                phone = jsonObject.stringOr("phone"),
                error = jsonObject.stringOr("error"),
                phoneType = jsonObject.stringOr("type", "0")?.toIntOrNull() ?: 0,
                operator = jsonObject.stringOr("operator"),
                region = jsonObject.stringOr("region"),
                spam = jsonObject.stringOr("spam") == "1",
                complaints = jsonObject.stringOr("complaints", "0") == "1",
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
