/*
 * Common contract for turning an OkHttp response into a value or null.
 */
package com.galbeno.whocalls.client.parser

import okhttp3.Response

interface ResponseParser<T> {
    fun parse(response: Response):T?
}
