/*
 * Exception whose message and cause go to Exception, with display fields a screen can still adjust
 * after construction.
 */
package se.ixdazo.viktklubb.core.errors

import androidx.annotation.DrawableRes

class LocalizedException(

    val title: String,

    message: String,

    cause: Throwable,

    val statusCode: Int,

    @DrawableRes
    var iconResId: Int? = null,
    var tag: String? = null,
    var showActionButton: Boolean = true,
    var showReportIssueButton: Boolean,

    val actionTitle: String,
    val requestId: String? = null
) : Exception(message, cause) {
    val isGoneOrNotFound get() = statusCode == 410 || statusCode == 404
    /**
     * The JvmName makes Java callers use showIcon() instead of getShowIcon().
     */
    @get:JvmName("showIcon")
    var showIcon: Boolean
        get() = iconResId != null
        set(value) {
            // Setting true does nothing, so once cleared the icon cannot be restored through
            // showIcon.
            if (!value) {
                iconResId = null
            }
        }

    override fun toString(): String {
        return """
            |statusCode: $statusCode
            |title: $title
            |message: $message
            |defaultActionTitle: $actionTitle
            |tag: $tag
            |showActionButton: $showActionButton
            |showReportIssueButton: $showReportIssueButton
            |requestId: $requestId
        """.trimMargin()
    }
}
