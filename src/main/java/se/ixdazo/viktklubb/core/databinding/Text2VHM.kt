package se.ixdazo.viktklubb.core.databinding

import android.view.Gravity
import se.ixdazo.viktklubb.R

/**
 * Left justified text paragraph.
 */
class Text2VHM(
    text: String,
    id: String = "Text2VHM",
    textColorResId: Int = R.color.text_primary,
    margins: Margins = Margins(),
    gravity: Int = Gravity.START
) : LabelViewHolderModel(id, text, textColorResId, margins, gravity)
