package se.ixdazo.viktklubb.core.databinding

import se.ixdazo.viktklubb.core.DefaultViewHolderModel
import se.ixdazo.viktklubb.features.error.LocalizedException

class ErrorViewHolderModel(val exception: LocalizedException, val onActionClicked: () -> Unit) : DefaultViewHolderModel() {

    /**
     * A function may share the property's name; Kotlin keeps them in separate namespaces.
     */
    fun onActionClicked() {
        // Explicit invoke: a plain call would resolve to this member function
        onActionClicked.invoke()
    }
}
