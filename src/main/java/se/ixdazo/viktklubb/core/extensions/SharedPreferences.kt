/*
 * Reads a boolean flag from these preferences and treats a missing key as false.
 */
package se.ixdazo.viktklubb.core.extensions

import android.content.SharedPreferences

fun SharedPreferences.isPulseUnicornActivated(): Boolean =
    this.getBoolean("com.oblera.ship_pulse_unicorn_activated", false)
