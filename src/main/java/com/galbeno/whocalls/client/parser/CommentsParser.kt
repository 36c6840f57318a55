/*
 * Reads a list of comments from a JSON response, each built from the comment and date fields of
 * one element of the comments array. A bad HTTP code, a missing body, invalid JSON or a non-object
 * element is printed and gives null for the whole list.
 */
package com.galbeno.whocalls.client.parser

import com.galbeno.whocalls.client.StatusOK
import com.galbeno.whocalls.data.item.Comment
import com.galbeno.whocalls.tools.jsonArrayOrNull
import com.galbeno.whocalls.tools.stringOr
import java.io.IOException
import okhttp3.Response
import org.json.JSONObject

class CommentsParser : ResponseParser<List<Comment>> {

    override fun parse(response: Response): List<Comment>? = try {
        response.body?.use {
            if (!response.isSuccessful) throw IOException("Unexpected code $response")

            val jsonObject = JSONObject(it.string())

            val status = jsonObject.stringOr("status")
            val comments = jsonObject.jsonArrayOrNull("comments")

            // An empty array still gives an empty list, not null.
            if (comments == null || status != StatusOK) null
            else List(comments.length()) { i ->
                val json = comments.getJSONObject(i)

                Comment(
                    comment = json.stringOr("comment"),
                    date = json.stringOr("date")
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
