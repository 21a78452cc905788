// Stand-in for the Switcher library (pl.aprilapps.switcher, published only on JitPack): shows one of
// the content, error, progress and empty views it was built with and hides the others; only the
// members the app calls.
package pl.aprilapps.switcher

import android.content.Context
import android.view.View

class Switcher private constructor(
    private val contentViews: List<View>,
    private val errorViews: List<View>,
    private val progressViews: List<View>,
    private val emptyViews: List<View>,
) {

    fun showContentView() = show(contentViews)

    fun showErrorView() = show(errorViews)

    fun showProgressView() = show(progressViews)

    fun showProgressViewImmediately() = show(progressViews)

    fun showEmptyView() = show(emptyViews)

    private fun show(shown: List<View>) {
        (contentViews + errorViews + progressViews + emptyViews).forEach {
            it.visibility = if (it in shown) View.VISIBLE else View.GONE
        }
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private val contentViews = mutableListOf<View>()
        private val errorViews = mutableListOf<View>()
        private val progressViews = mutableListOf<View>()
        private val emptyViews = mutableListOf<View>()

        fun addContentView(view: View) = apply { contentViews.add(view) }
        fun addErrorView(view: View) = apply { errorViews.add(view) }
        fun addProgressView(view: View) = apply { progressViews.add(view) }
        fun addEmptyView(view: View) = apply { emptyViews.add(view) }

        fun build() = Switcher(contentViews, errorViews, progressViews, emptyViews)
    }
}
