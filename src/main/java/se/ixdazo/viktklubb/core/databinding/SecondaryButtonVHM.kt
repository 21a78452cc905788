/*
 * Describes a secondary button row with an optional icon and margins; an externally assigned click
 * listener is left out of equality.
 */
package se.ixdazo.viktklubb.core.databinding

import android.graphics.drawable.Drawable
import android.view.View

/**
 * A secondary button ViewHolderModel, into which Margins can be injected.
 */
data class SecondaryButtonVHM(
    val id: String = "SecondaryButtonVHM",
    val title: String,
    val icon: Drawable? = null,
    val margins: Margins = Margins()
) : ViewHolderModel {

    var onClickListener: View.OnClickListener? = null

    override fun isTheSame(other: ViewHolderModel): Boolean {
        // Identity uses only the id, so two buttons that both keep the default id count as the
        // same row.
        return id == (other as? SecondaryButtonVHM)?.id
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }
}
