/*
 * Lists the app's launcher shortcuts and maps each one to its id string, icon and title resources,
 * plus a rank. Every lookup is an exhaustive `when`, so a new entry will not compile until each
 * property handles it.
 */
package se.ixdazo.viktklubb.features.shortcuts

import se.ixdazo.viktklubb.R

/**
 * The ranking is passed straight to the ShortcutInfo rank. Lower values sort first, so the barcode
 * scanner (1) comes before the shopping list (2).
 */
enum class Shortcut(val ranking: Int) {

    BARCODE_SCANNER(ranking = 1),
    SHOPPING_LIST(ranking = 2),
    QUICK_KCAL(ranking = 3);

    val idResId
        get() = when (this) {
            BARCODE_SCANNER -> R.string.shortcut_id_barcode_scanner
            SHOPPING_LIST -> R.string.shortcut_id_shopping_list
            QUICK_KCAL -> R.string.shortcut_id_quick_kcal
        }

    val iconResId
        get() = when (this) {
            BARCODE_SCANNER -> R.drawable.ic_scanner_shortcut
            SHOPPING_LIST -> R.drawable.ic_shopping_list_shortcut
            QUICK_KCAL -> R.drawable.ic_quick_kcal_shortcut
        }

    val titleResId
        get() = when (this) {
            BARCODE_SCANNER -> R.string.action_scan_barcode
            SHOPPING_LIST -> R.string.action_shopping_list
            QUICK_KCAL -> R.string.action_log_kcal
        }

    /**
     * The same hardcoded text is used for every entry rather than a string resource.
     */
    val disabledMessage
        get() = "You need to log in first to use this shortcut."
}
