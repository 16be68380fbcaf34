package com.ralvovel.common.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the app's open activities: each base activity pushes itself when created, so a screen
 * can close others (by class, all, or all but the home screen) and find the current one.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it if it is still running.
     */
    public synchronized void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity of this class.
     */
    public synchronized void popActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                popActivity(activity);
            }
        }
    }

    public synchronized void popAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            popActivity(activity);
        }
    }

    /**
     * Finishes every activity but those of the home class.
     */
    public synchronized void goHomeActivity(Class<?> homeCls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(homeCls)) {
                popActivity(activity);
            }
        }
    }

    /**
     * True when an activity of this class is open.
     */
    public synchronized boolean getStackActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The top activity, or null when none is open (or the top is no AppCompatActivity).
     */
    public synchronized AppCompatActivity currentAppcomtActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
            }
        }
        return null;
    }
}
