/*
 * A label row model defaulting to the primary text colour and its class name as id.
 */
package se.ixdazo.viktklubb.core.databinding

import se.ixdazo.viktklubb.R

class Title20ViewHolderModel(
    title: String,
    id: String = "Title20ViewHolderModel",
    textColorResId: Int = R.color.text_primary,
    margins: Margins = Margins()
) : LabelViewHolderModel(id, title, textColorResId, margins)
