/*
 * Same shape as Title20ViewHolderModel: primary text colour and its class name as default id.
 */
package se.ixdazo.viktklubb.core.databinding

import se.ixdazo.viktklubb.R

class Title25ViewHolderModel(
    title: String,
    id: String = "Title25ViewHolderModel",
    textColorResId: Int = R.color.text_primary,
    margins: Margins = Margins()
) : LabelViewHolderModel(id, title, textColorResId, margins)
