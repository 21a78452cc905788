package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The checkbox and button-enabled flows are mutable so callers can write them directly. The title
 * is read-only to callers.
 */
internal interface MenuProteinsStateHolder {
    val proteinEatAllCheckedSF: MutableStateFlow<Boolean>
    val proteinRedMeatCheckedSF: MutableStateFlow<Boolean>
    val proteinPorkCheckedStateSF: MutableStateFlow<Boolean>
    val proteinPoultryCheckedSF: MutableStateFlow<Boolean>
    val proteinFishCheckedSF: MutableStateFlow<Boolean>
    val proteinShellfishCheckedSF: MutableStateFlow<Boolean>
    val proteinVegetarianCheckedSF: MutableStateFlow<Boolean>
    val proteinsButtonTitleSF: StateFlow<String>
    val proteinsCTAButtonEnabledSF: MutableStateFlow<Boolean>

    /**
     * Fixed preview data: every option unchecked and the button disabled with a static title.
     * Being an object, its flows are shared by every preview using it.
     */
    object PreviewStateHolder : MenuProteinsStateHolder {
        override val proteinEatAllCheckedSF = MutableStateFlow(false)
        override val proteinRedMeatCheckedSF = MutableStateFlow(false)
        override val proteinPorkCheckedStateSF = MutableStateFlow(false)
        override val proteinPoultryCheckedSF = MutableStateFlow(false)
        override val proteinFishCheckedSF = MutableStateFlow(false)
        override val proteinShellfishCheckedSF = MutableStateFlow(false)
        override val proteinVegetarianCheckedSF = MutableStateFlow(false)
        override val proteinsButtonTitleSF: StateFlow<String> = MutableStateFlow("Save")
        override val proteinsCTAButtonEnabledSF = MutableStateFlow(false)
    }
}
