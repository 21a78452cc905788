/*
 * A recycler adapter that gives ArticlesSectionVHM items the article-section layout and leaves
 * every other item to the base adapter. Each model holds an ArticleTag and margins. Its click
 * listener forwards the tag to an optional callback that the list builder sets.
 */
package se.ixdazo.viktklubb.features.social

import android.view.View
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.features.food.ArticleTag

class ArticlesSectionsAdapter : BaseDataBindingAdapter() {

    data class ArticlesSectionVHM(
        val section:ArticleTag,
        val margins: Margins = Margins()
    ): ViewHolderModel {

        /**
         * This callback is not a constructor property, so data-class equality ignores it. Both
         * isTheSame and isContentTheSame compare only the section and the margins.
         */
        var onSectionClicked: ((section:ArticleTag) -> Unit)? = null

        val onSectionClickListener: View.OnClickListener  = View.OnClickListener {
            onSectionClicked?.invoke(section)
        }

        override fun isTheSame(other: ViewHolderModel): Boolean = this == other

        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ArticlesSectionVHM -> R.layout.view_articles_section_item
            else                  -> super.getItemViewType(position)
        }
    }
}
