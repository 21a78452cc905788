/*
 * Describes the state a cooking-skills screen shares: a selection that the screen can write, a
 * button title it only reads, and a click callback taking a string.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface CookingSkillStateHolder {
    val cookingSkillsMSF: MutableStateFlow<String>
    val cookingSkillsButtonTitleSF: StateFlow<String>
    val onCookingSkillsClicked: (String) -> Unit

    /**
     * Holds fixed values and a no-op callback, so previews need no view model.
     */
    object PreviewStateHolder : CookingSkillStateHolder {
        override val cookingSkillsMSF: MutableStateFlow<String> = MutableStateFlow("OKAY")
        override val cookingSkillsButtonTitleSF: StateFlow<String> = MutableStateFlow("Save")
        override val onCookingSkillsClicked: (String) -> Unit = {}
    }
}
