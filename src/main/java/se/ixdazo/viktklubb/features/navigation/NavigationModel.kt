package se.ixdazo.viktklubb.features.navigation

import java.io.Serializable

/**
 * The presenter sets animatingFloatingMenu at the start of each hide or show and clears it when
 * the animation completes. floatingMenuVisible flips at the start of the toggle, not the end.
 */
class NavigationModel : Serializable {

    /**
     * Status that determines if the floating menu is visible or not. This property is also used
     * to determine if the menu should be hidden or shown. A change in the state of the floating
     * menu visibility should be checked against and be changed only if the floating menu is in that
     * state.
     */
    var floatingMenuVisible: Boolean = true

    /**
     * Boolean that determines if the menu is animating or not. If the menu is animating then
     * changing the menu's visibility should not be allowed.
     */
    var animatingFloatingMenu: Boolean = false
}
