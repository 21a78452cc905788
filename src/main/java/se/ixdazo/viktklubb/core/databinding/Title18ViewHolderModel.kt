/*
 * A label row model defaulting to the secondary text colour and a fixed default id.
 */
package se.ixdazo.viktklubb.core.databinding

import se.ixdazo.viktklubb.R

class Title18ViewHolderModel(
    title: String,
    id: String = "Title18ViewHolderModel",
    textColorResId: Int = R.color.text_secondary,
    margins: Margins = Margins(),
) : LabelViewHolderModel(id, title, textColorResId, margins)
