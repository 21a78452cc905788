package se.ixdazo.viktklubb.features.search.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Defines the way we handle generic foodstuffs during foodstuff search */
@Parcelize
enum class GenericFoodstuffControls : Parcelable {
    /**
     * Parcelable, so a choice can be carried in a Bundle.
     */
    NONE,
    LABEL,
    TOGGLE
}
