package se.ixdazo.viktklubb.core.databinding

import se.ixdazo.viktklubb.core.compose.components.InfoBoxData

/**
 *  Representation for an info box card described by [InfoBoxData]
 */
data class InfoBoxVHM(
    /**
     * An id which should be unique for this instance
     */
    val id: String = "InfoBoxVHM",
    val data: InfoBoxData,
    val padding: Padding = Padding(),
) : ViewHolderModel {
    /**
     * Declared in the body, so data class equality ignores it.
     */
    var onDismissButtonClicked: () -> Unit = {}

    override fun isTheSame(other: ViewHolderModel): Boolean {
        return id == (other as? InfoBoxVHM)?.id
    }
    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }
}
