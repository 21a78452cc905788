/*
 * Wraps a failure with a title, user message, status code and display options for action and
 * report buttons; tag and both button flags stay mutable after construction.
 */
package se.ixdazo.viktklubb.features.error

class LocalizedException(
    val title: String,
    message: String,
    cause: Throwable,
    val statusCode: Int,
    var tag: String? = null,
    var showActionButton: Boolean = true,
    var showReportIssueButton: Boolean,
    val actionTitle: String,
    val requestId: String? = null) :
    Exception(message, cause) {

    fun isGoneOrNotFound() = statusCode == Exceptions.RESOURCE_GONE || statusCode == Exceptions.NOT_FOUND

    /**
     * Prints every field on its own line, labeling actionTitle as defaultActionTitle; cause is not
     * included.
     */
    override fun toString(): String {
        return "statusCode: $statusCode\ntitle: $title\nmessage: $message\ndefaultActionTitle: $actionTitle\ntag: $tag\nshowActionButton: $showActionButton\nshowReportIssueButton: $showReportIssueButton\nrequestId: $requestId"
    }
}
