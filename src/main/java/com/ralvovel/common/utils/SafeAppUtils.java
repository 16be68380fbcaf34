/*
 * Compares the app's package name with a Base64-encoded expected name and ends the process when
 * they differ. safeCheck calls isleagalPackage, which decodes the constant, logs both names and
 * returns true on a mismatch; exit then calls System.exit.
 */
package com.ralvovel.common.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

public class SafeAppUtils {


    private final static String TAG = SafeAppUtils.class.getSimpleName();
    private final static String PackName = "Y29tLnB1bmRpeC5mdW5jdGlvbng=";

    public static void safeCheck(Context context){
        if (isleagalPackage(context)){
            exit();
        }

    }


    //白名单验证包名
    private static boolean isleagalPackage(Context context){
        try {
            String pkName = context.getPackageName();
            Log.i(TAG, "isleagalPackage1: "+pkName);
            Log.i(TAG, "isleagalPackage2: "+PackName);
            byte[] pack = Base64.decode(PackName,Base64.DEFAULT);
            String pck = new String(pack);
            Log.i(TAG, "isleagalPackage pck: "+pck);
            // A null package name, or any exception raised during the check, makes the method
            // return false, so the app keeps running.
            if (pkName != null && !pkName.equals(pck)){
                Log.e(TAG, "unLegalPackage");
                return true;
            }else {
                Log.i(TAG, "normal package");
            }
        }catch (Exception e){
            e.printStackTrace();

        }
        return false;
    }


    private static void exit(){
        Log.i(TAG, "exit: ");
        System.exit(0);
    }

}
