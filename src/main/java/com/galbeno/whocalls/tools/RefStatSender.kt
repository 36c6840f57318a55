/*
 * Reports the Play install referrer to the server until the server confirms it. send returns early
 * when isSendReferrer is set, and otherwise opens an InstallReferrerClient connection. On OK it
 * reads the referrer, ends the connection and passes the string to sendRef. sendRef launches a
 * request in appScope and sets the flag only when the parsed status is StatusOK. Any other outcome
 * leaves the flag false, so a later send call tries again.
 */
package com.galbeno.whocalls.tools

import android.common.appScope
import android.content.Context
import android.os.RemoteException
import android.util.Log

import com.galbeno.whocalls.client.StatusOK
import com.galbeno.whocalls.client.parser.StatusParser
import com.galbeno.whocalls.client.requestAndParse
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

import kotlinx.coroutines.launch

class RefStatSender(context: Context) {
    private val appCtx = context.applicationContext
    private val pref = context.pref

    fun send() {
        if (pref.isSendReferrer) {
            return
        }

        val client = InstallReferrerClient.newBuilder(appCtx).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerServiceDisconnected() {
            }

            // Only OK leads to a request: FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE are
            // logged, and any other code falls through the when with no effect.
            override fun onInstallReferrerSetupFinished(result: Int) {
                when (result) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val details = client.installReferrer
                            val referrer = details.installReferrer

                            // The referrer string has already been read at this point, so the
                            // connection is closed before the network request starts.
                            client.endConnection()

                            sendRef(referrer)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            client.endConnection()
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                        Log.d(TAG, "Feature play referrer not supported")
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                        Log.d(TAG, "Service unvailable")
                }
            }

        })
    }

    private fun sendRef(ref: String) {
        Log.d(TAG, "SEND REF!")
        appScope.launch {
            val result = appCtx.requestAndParse(StatusParser(), "") {
                addPathSegment("referrer")
                addQueryParameter("uuid", pref.uuid)
                addQueryParameter("referrer", ref)
            }

            // Remember success so the referrer is sent only once
            if (result == StatusOK) {
                pref.isSendReferrer = true
            }
        }
    }

}
