/*
 * Fifth-level headline label with no defaults, so callers must give id, colour and margins.
 */
package se.ixdazo.viktklubb.core.databinding

class Headline5ViewHolderModel constructor(
        title: String,
        id: String,
        colorResId: Int,
        margins: Margins) :
        LabelViewHolderModel(
                id = id,
                title = title,
                textColorResId = colorResId,
                margins = margins
        )
