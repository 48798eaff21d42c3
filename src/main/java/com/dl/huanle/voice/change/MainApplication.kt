/*
 * Hands app startup to AppInitializer in two stages: init gets the base context before onCreate,
 * then initSdk runs in onCreate before ReflectionHelper.unlockFlagField.
 */
package com.dl.huanle.voice.change

import android.app.Application
import android.content.Context
import app.startup.AppInitializer
import app.reflect.ReflectionHelper

class MainApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        AppInitializer.getInstance().init(base, this)
    }

    override fun onCreate() {
        super.onCreate()
        AppInitializer.getInstance().initSdk()
        ReflectionHelper.unlockFlagField()
    }

}
