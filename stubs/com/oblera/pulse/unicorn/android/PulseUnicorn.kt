// Stand-in for the maker's tracker debug overlay (com.oblera.pulse.unicorn), which no registry
// serves. Its interceptor logs each tracker request while the overlay is on, and once init has run
// it keeps each tracked event for the overlay's screens; there is no floating overlay UI.
package com.oblera.pulse.unicorn.android

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.oblera.pulse.android.unicorn.domain.model.EventPlatform
import com.oblera.pulse.android.unicorn.domain.model.EventStatus
import com.oblera.pulse.android.unicorn.domain.model.EventValidation
import com.oblera.pulse.android.unicorn.domain.model.PulseEvent
import okhttp3.Interceptor

object PulseUnicorn {
    private var application: Application? = null
    private val recorded = mutableListOf<PulseEvent>()
    private val mutableEvents = MutableLiveData<List<PulseEvent>>(emptyList())

    /** The events tracked since init, oldest first. */
    val events: LiveData<List<PulseEvent>> get() = mutableEvents

    @JvmStatic
    fun init(application: Application, configuration: Any?) {
        this.application = application
    }

    @JvmStatic
    fun getUnicornInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request()).also { Log.d("PulseUnicorn", "${chain.request().url} -> ${it.code}") }
    }

    /** Keeps a tracked event while the overlay is on: an event without a type is invalid. */
    internal fun onEventTracked(event: JsonObject) {
        if (application == null) return
        val type = event.get("@type")?.takeIf { it.isJsonPrimitive }?.asString
        val pulseEvent = PulseEvent(
            type = type ?: "unknown",
            eventStatus = if (type == null) EventStatus.INVALID else EventStatus.VALID,
            eventPlatform = EventPlatform.ANDROID,
            eventValidation = EventValidation(event.toString()),
        )
        val snapshot = synchronized(recorded) { recorded.add(pulseEvent); recorded.toList() }
        if (Looper.myLooper() == Looper.getMainLooper()) mutableEvents.value = snapshot
        else Handler(Looper.getMainLooper()).post { mutableEvents.value = snapshot }
    }
}
