/*
 * Shows a wrapping row of tag labels, with one inflated TextView per tag, and hides itself when
 * the list is empty. Data binding reaches it through the "tags" attribute, whose adapter turns
 * null into an empty list before calling update.
 */
package se.ixdazo.viktklubb.features.recipes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.model.Tag

class TagsView : FlexboxLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Labels wrap onto new lines, and those lines are packed at the top.
        flexWrap = FlexWrap.WRAP
        alignContent = AlignContent.FLEX_START
    }

    fun update(tags: List<Tag>) {
        // Clears earlier labels first, so repeated updates replace the tags instead of appending
        // to them.
        removeAllViewsInLayout()
        if (tags.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        val inflater = LayoutInflater.from(context)
        tags.forEach { tag ->
            val tagLabel: TextView =
                inflater.inflate(R.layout.view_recipe_tag, this, false) as TextView
            tagLabel.text = tag.name
            addView(tagLabel)
        }
    }

    class TagsViewBindings {
        @BindingAdapter("tags")
        fun TagsView.updateTags(tags: List<Tag>?) {
            update(tags ?: emptyList())
        }
    }
}
