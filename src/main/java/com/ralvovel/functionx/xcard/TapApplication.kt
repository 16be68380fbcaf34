/*
 * Application subclass whose onCreate only calls the superclass and sets nothing up.
 */
package com.ralvovel.functionx.xcard

import android.app.Application

class TapApplication : Application() {
    override fun onCreate() {
        super.onCreate()

    }
}
