/*
 * Supplies the Firebase Cloud Messaging registration token to a callback. It prefers a copy cached
 * in preferences and fetches from Firebase only when that cache is empty. Either path reports
 * success only while the stored token-status flag is true; otherwise the callback gets a failure.
 */
package com.ralvovel.functionx.cloudmessag;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.FunctionxApp;

public class CloudMessageToken {

    /**
     * Preferences key that caches a fetched token, so later calls skip the network fetch.
     */
    public static final String FIREBASE_TOKEN_KEY = "cloud_message_firebase_token";

    public static void getFirebaseToken(CloudMessageFirebaseTokenCall call) {
        String cloudMessageFirebaseToken = PreferencesUtil.getStringData(FunctionxApp.getContext(), FIREBASE_TOKEN_KEY);
        // Read once before the asynchronous fetch, so the listener uses the flag's value at call
        // time, not its value when the token arrives.
        Boolean getCloudMessageTokenStatus = PreferencesUtil.getBooleanData(FunctionxApp.getContext(),"get_cloud_message_token_status");
        if (TextUtils.isEmpty(cloudMessageFirebaseToken)) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            call.onFailureListener(task.getException());
                            Log.w("FirebaseToken", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // When the flag is false, the fetched token is neither cached nor
                        // returned, so the next call fetches again.
                        if(getCloudMessageTokenStatus) {
                            String token = task.getResult();
                            PreferencesUtil.saveStringData(FunctionxApp.getContext(), FIREBASE_TOKEN_KEY, token);
                            call.onSuccessListener(token);
                            Logs.e("Firebase Token -->>>" + token);
                        }
                        else
                        {
                            call.onFailureListener(new Exception("push_message_open is false"));
                            Logs.e("FirebaseToken1 -->>>  Fetching FCM registration token failed push_message_open is false");
                        }

                    });
        } else {
            if (getCloudMessageTokenStatus){
                Logs.e("Firebase Token -->>>" + cloudMessageFirebaseToken);
                call.onSuccessListener(cloudMessageFirebaseToken);
            }
            else
            {
                call.onFailureListener(new Exception("push_message_open is false"));
                Logs.e("FirebaseToken2 -->>>  Fetching FCM registration token failed push_message_open is false");
            }
        }
    }

    /**
     * Exactly one of these methods runs per getFirebaseToken call; a failure carries either the
     * Firebase task's exception or a generated exception.
     */
    public interface CloudMessageFirebaseTokenCall {
        void onSuccessListener(String token);

        void onFailureListener(Exception exception);

    }

}
