/*
 * Launches LockScreenActivity for a result and turns that result into a string, so callers can
 * register it with the Activity Result API.
 */
package com.ralvovel.functionx.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvovel.functionx.acitivity.LockScreenActivity;

public class LockActivityResultContract extends ActivityResultContract<String, String> {

    public final static int  RESULT_LOCK_CODE = 39030;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, String input) {
        // The input string is not put into the intent; the lock screen starts with no extras.
        return new Intent(context, LockScreenActivity.class);
    }

    @Override
    public String parseResult(int resultCode, @Nullable Intent intent) {
        // Any other result code or a null intent gives an empty string, but a matching code whose
        // intent lacks the extra gives null from getStringExtra.
        return resultCode == RESULT_LOCK_CODE && intent != null ? intent.getStringExtra("resultLockData") : "";
    }
}
