package com.galbeno.whocalls.tools

/**
 * endCall returns a Boolean result. None of the three is called in the app.
 */
interface ITelephony {
    fun endCall(): Boolean
    @Suppress("unused")
    fun answerRingingCall()
    @Suppress("unused")
    fun silenceRinger()
}
