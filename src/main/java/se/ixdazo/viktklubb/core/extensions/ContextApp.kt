package se.ixdazo.viktklubb.core.extensions

import android.content.Context
import se.ixdazo.viktklubb.App

/**
 * Throws ClassCastException if the application object is not App.
 */
val Context.app: App
    get() = applicationContext as App
