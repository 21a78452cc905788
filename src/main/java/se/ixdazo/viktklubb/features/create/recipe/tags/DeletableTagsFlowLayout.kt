/*
 * Builds one child view per deletable tag model inside this FlowLayout, clearing the old children
 * first on every update. The nested binding adapter forwards a layout's "tags" attribute to
 * updateTags and skips null lists.
 */
package se.ixdazo.viktklubb.features.create.recipe.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.DataBindingViewHolder
import se.ixdazo.viktklubb.core.databinding.DeletableTagVHM
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.view.FlowLayout

class DeletableTagsFlowLayout : FlowLayout {

    /**
     * Created on first use from the view's own context, and reused for every tag inflated
     * afterwards.
     */
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun updateTags(tags: List<DeletableTagVHM>) {
        removeAllViews()

        tags.forEach { tagVHM ->
            val tagLayout: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.view_deletable_recipe_tag, this, false)!!
            DataBindingViewHolder(tagLayout).apply {
                bind(tagVHM)
                this@DeletableTagsFlowLayout.addView(this.itemView)
            }
        }
    }

    class DeletableTagsFlowLayoutBindings {
        @BindingAdapter("tags")
        fun setTags(view: DeletableTagsFlowLayout, tags: List<DeletableTagVHM>?) {
            // A null list leaves the current tags untouched, while an empty list clears them all.
            if (tags != null) {
                view.updateTags(tags)
            }
        }
    }
}
