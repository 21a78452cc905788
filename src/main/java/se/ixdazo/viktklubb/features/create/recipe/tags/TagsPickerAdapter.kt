/*
 * Supplies the tag picker list with one row per tag category. A row is either a section that shows
 * its tags or an empty section that offers to set them. Each row model chooses its layout in
 * getItemViewType. The owner installs a click callback on each row, and the callback reports the
 * category back, along with the section's tags.
 */
package se.ixdazo.viktklubb.features.create.recipe.tags

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.DeletableTagVHM
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.model.Tag

class TagsPickerAdapter : BaseDataBindingAdapter() {

    data class SectionVHM(
        private val category: String,
        val tags: List<DeletableTagVHM>,
        val name: String,
        val margins: Margins
    ) : ViewHolderModel {

        /**
         * Also matches an empty section of the same category, so a category that gains tags is
         * diffed as the same item changing, not as a removal plus an insertion.
         */
        override fun isTheSame(other: ViewHolderModel): Boolean =
            category == (other as? SectionVHM)?.category ||
                category == (other as? EmptySectionVHM)?.category

        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other

        /**
         * Declared in the body, so the data-class equals used by isContentTheSame ignores it.
         */
        private var onChangeButtonClicked: ((category: String, tags: List<Tag>) -> Unit)? = null

        fun setOnChangeButtonClicked(onChangeButtonClicked: ((category: String, tags: List<Tag>) -> Unit)?) {
            this.onChangeButtonClicked = onChangeButtonClicked
        }

        fun onChangeButtonClicked() =
            onChangeButtonClicked?.invoke(category, tags.map { it.tag })
    }

    data class EmptySectionVHM(
        val category: String,
        val name: String,
        val margins: Margins
    ) : ViewHolderModel {

        override fun isTheSame(other: ViewHolderModel): Boolean =
            category == (other as? EmptySectionVHM)?.category
        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other

        private var onSetButtonClicked: ((category: String) -> Unit)? = null

        fun setOnSetButtonClicked(onSetButtonClicked: ((category: String) -> Unit)?) {
            this.onSetButtonClicked = onSetButtonClicked
        }

        fun onSetButtonClicked() =
            onSetButtonClicked?.invoke(category)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is EmptySectionVHM -> R.layout.view_tags_picker_empty_section
            item is SectionVHM -> R.layout.view_tags_picker_section
            else -> super.getItemViewType(position)
        }
    }

}
