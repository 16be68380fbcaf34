package com.ralvovel.functionx.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times as the screens show them: a date in this device's zone, a server's UTC time in this
 * device's zone, how long ago a time was, and a fee's confirmation time.
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Milliseconds since 1970 as a date and time in this device's zone.
     */
    public static String timeZone(long time) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(time));
    }

    /**
     * A UTC time as the chain reports it (e.g. 2021-07-01T12:00:00.123456Z) as a date and time in
     * this device's zone; a time it cannot read is shown as it came.
     */
    public static String timeZone2(String utcTime) {
        if (utcTime == null) {
            return "";
        }
        String time = utcTime.replace("Z", "");
        int dot = time.indexOf('.');
        if (dot > 0) {
            time = time.substring(0, dot);
        }
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return timeZone(utcFormat.parse(time).getTime());
        } catch (ParseException e) {
            return utcTime;
        }
    }

    /**
     * How long ago a time (milliseconds) was, e.g. "5 minutes ago"; with abbrev the short form.
     */
    public static String timeFromNow(Context context, boolean abbrev, long time) {
        long now = System.currentTimeMillis();
        if (time > now) {
            time = now;
        }
        int flags = abbrev ? android.text.format.DateUtils.FORMAT_ABBREV_ALL : 0;
        return android.text.format.DateUtils.getRelativeTimeSpanString(time, now,
                android.text.format.DateUtils.MINUTE_IN_MILLIS, flags).toString();
    }

    /**
     * A confirmation time in seconds as "~30 s", "~5 min" or "~2 h".
     */
    public static String timeConversion(long seconds) {
        if (seconds < 60) {
            return "~" + seconds + " s";
        } else if (seconds < 3600) {
            return "~" + (seconds / 60) + " min";
        } else {
            return "~" + (seconds / 3600) + " h";
        }
    }
}
