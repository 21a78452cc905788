/*
 * Helpers for checking, debouncing and deduplicating LiveData values.
 */
package se.ixdazo.viktklubb.core.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

inline val LiveData<*>.hasValue: Boolean
    get() = value != null

fun LiveData<*>.isEmpty(): Boolean = value == null

/**
 * Each source change cancels the pending post and schedules a new one on the main thread, so only
 * the value left after duration ms of quiet is emitted. For example, changes at 0 ms and 500 ms
 * give one emission at 1500 ms.
 */
fun <T> LiveData<T>.debounce(duration: Long = 1000L): MediatorLiveData<T> {
    val liveData = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())

    val runnable = Runnable {
        liveData.value = this.value
    }

    liveData.addSource(this) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, duration)
    }

    return liveData
}

/**
 * Values equal by equals are dropped, so observers are not notified again.
 */
inline fun <T> MutableLiveData<T>.setValueNoRepeat(newValue: T) {
    if (value != newValue) value = newValue
}
