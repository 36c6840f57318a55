package com.galbeno.whocalls.tools

/**
 * endCall returns a Boolean result; the other two are declared but never called.
 */
interface ITelephony {
    fun endCall(): Boolean
    @Suppress("unused")
    fun answerRingingCall()
    @Suppress("unused")
    fun silenceRinger()
}
