/*
 * Feeds hand-built OkHttp responses to the four response parsers and checks what each returns for
 * a good answer, an error status and a failing HTTP code. Every failing code shown here yields
 * null even when the body is valid JSON. An error status in a 200 body is handled per parser:
 * NumberDataParser and StatusParser pass it through, ApiKeyParser and CommentsParser return null.
 */
package com.galbeno.whocalls

import com.galbeno.whocalls.client.NumberData
import com.galbeno.whocalls.client.parser.ApiKeyParser
import com.galbeno.whocalls.client.parser.CommentsParser
import com.galbeno.whocalls.client.parser.NumberDataParser
import com.galbeno.whocalls.client.parser.StatusParser
import com.galbeno.whocalls.data.item.Comment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class ParserTest : AppTest() {

    /**
     * Builds a response whose body is the given JSON; the URL only satisfies Request's builder and
     * is never contacted.
     */
    private fun answer(json: String, code: Int = 200) = Response.Builder()
        .request(Request.Builder().url("https://localhost/api/v1/x").build())
        .protocol(Protocol.HTTP_1_1).code(code).message("")
        .body(json.toResponseBody("application/json".toMediaType()))
        .build()

    private val err = """{"status":"err","error":"bad request"}"""

    @Test
    fun numberData() {
        val parser = NumberDataParser()
        // Numeric and flag fields arrive as strings: "2" becomes 2 and "1" becomes true, and a
        // missing error field becomes "".
        assertEquals(
            NumberData("ok", "74951234567", "", 2, "MGTS", "Moscow", spam = true, complaints = true),
            parser.parse(answer("""{"status":"ok","phone":"74951234567","type":"2","spam":"1","complaints":"1","region":"Moscow","operator":"MGTS"}"""))
        )
        assertEquals(
            NumberData("err", "", "bad format", 0, "", "", spam = false, complaints = false),
            parser.parse(answer("""{"status":"err","error":"bad format"}"""))
        )
        assertEquals(null, parser.parse(answer(err, 500)))
    }

    @Test
    fun apiKey() {
        val parser = ApiKeyParser()
        assertEquals("k1", parser.parse(answer("""{"status":"ok","apikey":"k1"}""")))
        // A blank key counts as no key.
        assertEquals(null, parser.parse(answer("""{"status":"ok","apikey":" "}""")))
        assertEquals(null, parser.parse(answer(err)))
        assertEquals(null, parser.parse(answer("""{"status":"ok","apikey":"k1"}""", 502)))
    }

    @Test
    fun comments() {
        val parser = CommentsParser()
        // Comments keep the order of the JSON array.
        assertEquals(
            listOf(Comment("2024-05-02 10:00", "newer"), Comment("2024-05-01 09:00", "older")),
            parser.parse(answer("""{"status":"ok","comments":[{"comment":"newer","date":"2024-05-02 10:00"},{"comment":"older","date":"2024-05-01 09:00"}]}"""))
        )
        // An empty array yields an empty list, not null, so callers can tell no comments from a
        // failure.
        assertEquals(emptyList<Comment>(), parser.parse(answer("""{"status":"ok","comments":[]}""")))
        assertEquals(null, parser.parse(answer(err)))
        assertEquals(null, parser.parse(answer("""{"status":"ok","comments":[]}""", 404)))
    }

    @Test
    fun status() {
        val parser = StatusParser()
        assertEquals("ok", parser.parse(answer("""{"status":"ok"}""")))
        assertEquals("err", parser.parse(answer(err)))
        assertEquals(null, parser.parse(answer("""{"status":"ok"}""", 500)))
    }
}
