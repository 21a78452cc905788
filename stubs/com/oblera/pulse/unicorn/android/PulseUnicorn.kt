// Stand-in for the maker's tracker debug overlay (com.oblera.pulse.unicorn), which no registry
// serves. Its interceptor logs each tracker request while the overlay is on; there is no overlay UI.
package com.oblera.pulse.unicorn.android

import android.app.Application
import android.util.Log
import okhttp3.Interceptor

object PulseUnicorn {
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application, configuration: Any?) {
        this.application = application
    }

    @JvmStatic
    fun getUnicornInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request()).also { Log.d("PulseUnicorn", "${chain.request().url} -> ${it.code}") }
    }
}
