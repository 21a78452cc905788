/*
 * Progress row model whose optional view height stays null unless given.
 */
package se.ixdazo.viktklubb.core.databinding

import se.ixdazo.viktklubb.core.DefaultViewHolderModel

class ProgressViewHolderModel(
    val viewHeight: Int? = null
) : DefaultViewHolderModel()
