// Stand-in for Sourcepoint's consent library factory delegate (com.sourcepoint.cmplibrary.creation.delegate).
package com.sourcepoint.cmplibrary.creation.delegate

import android.app.Activity
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConfig
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.SpConsentLibImpl

class ConsentLibDelegate {
    private var activity: Activity? = null
    private var spClient: SpClient? = null
    private var spConfig: SpConfig? = null

    fun setActivity(activity: Activity) { this.activity = activity }
    fun setSpClient(client: SpClient) { spClient = client }
    fun setSpConfig(config: SpConfig) { spConfig = config }

    internal fun build(): SpConsentLib = SpConsentLibImpl(
        checkNotNull(activity) { "activity is required" },
        checkNotNull(spClient) { "spClient is required" },
        checkNotNull(spConfig) { "spConfig is required" }
    )
}

fun spConsentLibLazy(block: ConsentLibDelegate.() -> Unit): Lazy<SpConsentLib> =
    lazy { ConsentLibDelegate().apply(block).build() }
