// Stand-in for Sourcepoint's consent library (com.sourcepoint.cmplibrary), which this build's
// registry does not serve: the members the app calls. There is no consent-message service to load a
// message from, so loading the message reports the consents stored on the device and finishes; the
// privacy manager is a plain page where the user accepts or rejects all, and that choice is stored
// and reported.
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.util.SpUtils
import org.json.JSONObject

interface SpClient {
    fun onUIReady(view: View)
    fun onUIFinished(view: View)
    fun onAction(view: View, consentAction: ConsentAction): ConsentAction
    fun onConsentReady(consent: SPConsents)
    fun onSpFinished(sPConsents: SPConsents)
    fun onError(error: Throwable)
    fun onNoIntentActivitiesFound(url: String)
    fun onMessageReady(message: JSONObject)
    fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController)
}

interface NativeMessageController {
    fun removeNativeView(view: View)
}

interface SpConsentLib {
    fun loadMessage()
    fun loadPrivacyManager(pmId: String, campaignType: CampaignType)
    fun showView(view: View)
    fun removeView(view: View)
    fun dispose()
}

/**
 * The config is held but never read in this stub, so its timeout, language and campaigns change
 * nothing, unlike Sourcepoint's library, which uses them to request its messages.
 */
internal class SpConsentLibImpl(
    private var activity: Activity?,
    private var client: SpClient?,
    val config: SpConfig
) : SpConsentLib {
    private val handler = Handler(Looper.getMainLooper())

    override fun loadMessage() = reportStoredConsents()

    /**
     * pmId is ignored in this stub, while Sourcepoint's library opens the privacy manager that
     * pmId names.
     */
    override fun loadPrivacyManager(pmId: String, campaignType: CampaignType) {
        handler.post {
            val context = activity ?: return@post
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            val page = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                setBackgroundColor(Color.WHITE)
            }
            page.addView(TextView(context).apply {
                text = "Privacy settings"
                textSize = 22f
                setTextColor(Color.BLACK)
                setPadding(0, 0, 0, padding)
            })
            page.addView(Button(context).apply {
                text = "Accept all"
                setOnClickListener { choose(page, campaignType, accepted = true) }
            })
            page.addView(Button(context).apply {
                text = "Reject all"
                setOnClickListener { choose(page, campaignType, accepted = false) }
            })
            client?.onUIReady(page)
        }
    }

    private fun choose(page: View, campaignType: CampaignType, accepted: Boolean) {
        val context = activity ?: return
        SpUtils.storeChoice(context, accepted)
        // The action that onAction returns is dropped here, whereas Sourcepoint's library goes on
        // with the returned action.
        client?.onAction(page, ConsentAction(campaignType, null))
        client?.onUIFinished(page)
        reportStoredConsents()
    }

    private fun reportStoredConsents() {
        handler.post {
            val context = activity ?: return@post
            val consents = SpUtils.userConsents(context)
            client?.onConsentReady(consents)
            client?.onSpFinished(consents)
        }
    }

    override fun showView(view: View) {
        activity?.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun dispose() {
        handler.removeCallbacksAndMessages(null)
        activity = null
        client = null
    }
}
