// Stand-in for the Play Store's install-referrer service (com.android.vending), which the real
// installreferrer client binds to: it answers the referrer set in `referrer`. Not in the app's manifest;
// tests and the start launcher register it with Robolectric.
package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class GetInstallReferrerService extends Service {

    public static volatile String referrer = "utm_source=google-play&utm_medium=organic";

    @Override
    public IBinder onBind(Intent intent) {
        return new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle answer = new Bundle();
                answer.putString("install_referrer", referrer);
                return answer;
            }
        };
    }
}
