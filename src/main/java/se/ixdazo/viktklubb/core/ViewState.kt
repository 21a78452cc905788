/*
 * A screen shows one of three states: content with an untyped model, an error with an action, or
 * progress.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.errors.LocalizedException

sealed class ViewState {
    class Content(private val model: Any) : ViewState() {
        /**
         * The cast is not checked here, so the caller must ask for the stored type.
         */
        fun <T> getUIModel(): T =
            @Suppress("UNCHECKED_CAST") (model as T)
    }

    class Error(
        val exception: LocalizedException,
        val actionTitle: String,
        val onErrorActionClick: () -> Unit
    ) : ViewState()

    // The progress value is accepted but not kept.
    class Progress(progress: Int = 0) : ViewState() {
        companion object
    }
}
