/*
 * Contract list items implement for identity and content comparison.
 */
package se.ixdazo.viktklubb.core.databinding

interface ViewHolderModel {
    fun isTheSame(other: ViewHolderModel): Boolean
    fun isContentTheSame(other: ViewHolderModel): Boolean
}
