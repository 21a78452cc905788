/*
 * Base model for button rows: identity is the id, content is title, enabled and margins, and a
 * click passes the id to whatever onClicked callback was assigned.
 */
package se.ixdazo.viktklubb.core.databinding

abstract class ButtonViewHolderModel(
    val id: String,
    val title: String,
    val enabled: Boolean,
    val margins: Margins
) : ViewHolderModel {

    /**
     * This callback is left out of isContentTheSame, so swapping it alone never causes a rebind.
     */
    var onClicked: ((String) -> Unit)? = null

    override fun isTheSame(other: ViewHolderModel): Boolean = id == (other as? ButtonViewHolderModel)?.id
    override fun isContentTheSame(other: ViewHolderModel): Boolean =
        (other as? ButtonViewHolderModel)?.let { o -> o.title == title && o.enabled == enabled && o.margins == margins } ?: false

    fun onClicked() {
        onClicked?.invoke(id)
    }
}
