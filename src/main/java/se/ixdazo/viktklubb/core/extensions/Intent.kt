/*
 * Sends an untyped value to the matching typed putExtra overload.
 */
package se.ixdazo.viktklubb.core.extensions

import android.content.Intent
import android.os.Parcelable

fun Intent.putExtra(key: String, value: Any?){
    // Null and any other type add no extra and raise no error.
    when(value) {
        is String -> putExtra(key, value)
        is Float -> putExtra(key, value)
        is Int -> putExtra(key, value)
        is Parcelable -> putExtra(key, value)
    }
}
