/*
 * Fourth-level headline label that adds defaults for id, text colour and margins and passes
 * everything on to LabelViewHolderModel.
 */
package se.ixdazo.viktklubb.core.databinding

import no.oblera.vektklubb.R

class Headline4ViewHolderModel constructor(
        title: String,
        id: String = "Headline4ViewHolderModel",
        colorResId: Int = R.color.default_text_color,
        margins: Margins = Margins()) :
        LabelViewHolderModel(
                id = id,
                title = title,
                textColorResId = colorResId,
                margins = margins
        )
