package se.ixdazo.viktklubb.core.databinding

import se.ixdazo.viktklubb.core.DefaultViewHolderModel

/**
 * A row that only tells the list is empty. A data class, so two with the same text are the same
 * row.
 */
data class EmptyViewItemViewHolderModel(
    val text: String
) : DefaultViewHolderModel()
