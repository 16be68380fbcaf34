/*
 * Builds the Intent that a notification opens, chosen from the push payload's route string. Empty
 * routes and non-matching wallet routes open the launch page. Web links and one wallet route open
 * the web view, with the route passed under "key_url".
 */
package com.ralvovel.functionx.cloudmessag;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.acitivity.LaunchPageActivity;
import com.ralvovel.functionx.acitivity.WebViewActivity;

public class NotificationRoute {

    private final static String SCHEME_WALLET = "wallet";
    private final static String SCHEME_HTTP = "http";
    private final static String SCHEME_HTTPS = "https";


    private static NotificationRoute mNotificationRoute;

    public static synchronized NotificationRoute getInstance() {
        if (mNotificationRoute == null) {
            mNotificationRoute = new NotificationRoute();
        }
        return mNotificationRoute;
    }

    public Intent getRouteIntent(Context context, String routePath, PushModel pushModel) {
        Intent intent = new Intent();
        // An empty or null route opens LaunchPageActivity, and the "key_url" extra then holds that
        // empty value.
        if (TextUtils.isEmpty(routePath)) {
            Logs.e("NotificationRoute-->>routePath 变量为空");
            intent.setClass(context,LaunchPageActivity.class);
            if(pushModel != null)
            {
                intent.putExtra("key_url",routePath);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
        Uri uri = Uri.parse(routePath);
        // A route with no scheme, or with a scheme other than wallet, http or https, returns an
        // Intent with no target component.
        if (uri.getScheme() != null) {
            String scheme = uri.getScheme();
            if (scheme.equals(SCHEME_WALLET)) {
                if ((RouteConfig.DAPP_WEB_ROUTE).equals(routePath)) {
                    intent.setClass(context, WebViewActivity.class);
                    if(pushModel != null)
                    {
                        intent.putExtra("key_url",routePath);
                    }
                } else {
                    intent.setClass(context, LaunchPageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else if (scheme.equals(SCHEME_HTTP) || scheme.equals(SCHEME_HTTPS)) {
                intent.setClass(context, WebViewActivity.class);
                if(pushModel != null)
                {
                    intent.putExtra("key_url",routePath);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

    /**
     * Resolves a fully qualified class name to its Class; when no such class exists, it prints the
     * stack trace and returns null.
     */
    public Class<?> forName(String className) {
        Class<?> classType = null;
        try {
            classType = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return classType;
    }
}
