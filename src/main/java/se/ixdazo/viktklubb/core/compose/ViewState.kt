package se.ixdazo.viktklubb.core.compose

import se.ixdazo.viktklubb.features.error.LocalizedException

/**
 * View state hierarchy is intended to be used as a parent class for immutable classes
 * that represent the view state of stateful elements on the screen.
 *
 * View state object shall be created in the viewmodel and exposed to the view.
 * Through it, view will learn what should be visualized on the ui.
 */
sealed class ViewState(val stateId: String) {

    /**
     * Represents when the data is available to be loaded + visualizable
     */
    class Content(
        contentId: String = VIEW_STATE_CONTEND_DEFAULT_ID,
        @Deprecated("Phasing this property out") private val model: Any? = null
    ) : ViewState(contentId) {

        /**
         * The cast is unchecked because T is erased, so a wrong T fails only where the value is
         * used. Returns null when no model was given.
         */
        fun <T> getUIModel() = (model as T?)

        companion object {
            // Has the default id and no model. This is a different state from the Empty object.
            fun empty() = Content()
        }
    }

    /**
     * Represents when the data is being loaded and the progress is known
     */
    class DeterminateProgress(val progress: Int, val message: String = "") :
        ViewState("determinate progress")

    /**
     * Represents when the content data is either absent, loaded but invalid, etc
     *
     * Should be handled by presenting an 'empty state' screen, indicative of the situation
     */
    object Empty : ViewState("empty")

    /**
     * Represents when an error has occured that needs to be either indicated in toast or with an error state on the screen
     *
     * When representing error state on the screen i.e. by viewing an 'empty state' screen,
     * also add the corresponding exception's data in the state's UI model,
     * i.e. by adding a property that could be named `errorModel` to it
     */
    class Error(
        val exception: LocalizedException,
        val actionTitle: String = exception.actionTitle,
        val showGraphic: Boolean = true,
        val onErrorActionClicked: () -> Unit
    ) : ViewState("error")

    /**
     * Represents when the data is being loaded.
     * Also used for when the content is being manually refreshed.
     *
     * Shall be handled by I.e. hiding the content and showing a progress indicator
     */
    class Progress(val type: Int = TYPE_INITIAL) : ViewState("progress") {

        companion object {
            /**
             * A plain Int, so any value is accepted. TYPE_INITIAL is the default when no type is
             * passed.
             */
            const val TYPE_INITIAL = 0
            const val TYPE_REFRESH = 1
        }
    }
}
