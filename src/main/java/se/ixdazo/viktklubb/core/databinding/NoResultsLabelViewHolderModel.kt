/*
 * Label model for an empty result that only adds a default id and text colour, passing everything
 * to LabelViewHolderModel.
 */
package se.ixdazo.viktklubb.core.databinding

import se.ixdazo.viktklubb.R

class NoResultsLabelViewHolderModel(
    title: String,
    id: String = "NoResultsLabelViewHolderModel",
    textColorResId: Int = R.color.text_primary,
    margins: Margins = Margins(),
) : LabelViewHolderModel(
    id = id,
    title = title,
    textColorResId = textColorResId,
    margins = margins
)
