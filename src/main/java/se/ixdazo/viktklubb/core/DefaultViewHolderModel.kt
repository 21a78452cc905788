package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

/**
 * Items are compared only by equality, for simple cases that don't need detailed understanding of item content changes
 */
abstract class DefaultViewHolderModel : ViewHolderModel {
    /**
     * Relies on equals; without an override only the same instance matches.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean = this == other
    override fun isContentTheSame(other: ViewHolderModel): Boolean = isTheSame(other)
}
