// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): a push message read
// from the extras of the intent that delivered it, the way the library reads them.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data payload: every string extra except the reserved google./gcm. keys and from/collapse_key/message_type. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof String) || key.startsWith("google.") || key.startsWith("gcm.")
                    || key.equals("from") || key.equals("message_type") || key.equals("collapse_key")) {
                continue;
            }
            data.put(key, (String) value);
        }
        return data;
    }

    /** The notification part, present when the extras carry gcm.n.title or gcm.n.body. */
    public Notification getNotification() {
        String title = value("gcm.n.title", "gcm.notification.title");
        String body = value("gcm.n.body", "gcm.notification.body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    private String value(String key, String oldKey) {
        String value = bundle.getString(key);
        return value != null ? value : bundle.getString(oldKey);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
