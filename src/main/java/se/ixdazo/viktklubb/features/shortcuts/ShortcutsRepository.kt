/*
 * Publishes Shortcut entries as dynamic launcher shortcuts through the system ShortcutManager, and
 * can disable the ones that need a logged-in user. addDynamicShortcut builds a ShortcutInfo with
 * createDynamicShortcut, which takes labels, icon, rank and disabled message from the enum and its
 * launch intent from getShortcutIntent. It then adds or updates that shortcut depending on whether
 * its id is already published. The resource id string is the common key for publishing, updating,
 * disabling and the intent extra.
 */
package se.ixdazo.viktklubb.features.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import se.ixdazo.viktklubb.features.logging.barcodescanner.CodeScannerActivity
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalActivity
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListActivity
import timber.log.Timber

class ShortcutsRepository(private val context: Context) {

    /**
     * Returns null when the service is unavailable; callers use safe calls, so nothing happens in
     * that case.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun getShortcutManager(): ShortcutManager? =
        ContextCompat.getSystemService(context, ShortcutManager::class.java)

    fun addDynamicShortcut(shortcut: Shortcut) {
        getShortcutManager()?.apply {
            val dynamicShortcuts = dynamicShortcuts
            // Matching on the resource id means a shortcut that is already present is updated in
            // place instead of being added a second time.
            val isAlreadyPresent =
                dynamicShortcuts.any { it.id == context.getString(shortcut.idResId) }
            val dynamicShortcut = createDynamicShortcut(shortcut)
            // Anything the manager throws is logged and not rethrown.
            try {
                if (!isAlreadyPresent) {
                    addDynamicShortcuts(listOf(dynamicShortcut))
                } else {
                    updateShortcuts(listOf(dynamicShortcut))
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    private fun getShortcutId(shortcut: Shortcut): String =
        context.getString(shortcut.idResId)

    fun disableRestrictedShortcuts() {
        // Shortcuts that require a logged in user
        val shortcutIds = listOf(Shortcut.QUICK_KCAL, Shortcut.BARCODE_SCANNER).map { getShortcutId(it) }
        // These ids must be the same strings used when publishing, or the disable call will not
        // match the published shortcuts.
        getShortcutManager()?.disableShortcuts(shortcutIds)
    }

    private fun getShortcutIntent(shortcut: Shortcut): Intent {
        val intent = when (shortcut) {
            Shortcut.SHOPPING_LIST -> {
                Intent(context, ShoppingListActivity::class.java)
            }
            Shortcut.BARCODE_SCANNER -> {
                CodeScannerActivity.getAppShortcutLauncherIntent(context)
            }
            Shortcut.QUICK_KCAL -> {
                LogQuickKcalActivity.getAppShortcutOpeningIntent(context)
            }
        }

        // ShortcutInfo requires an intent action. Setting it after each branch overrides whatever
        // action the activity helpers returned.
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("com.oblera.ship_shortcut_id", getShortcutId(shortcut))

        return intent
    }

    /**
     * The short and long labels both use the title resource.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun createDynamicShortcut(shortcut: Shortcut): ShortcutInfo {
        return ShortcutInfo.Builder(context, context.getString(shortcut.idResId))
            .setShortLabel(context.getString(shortcut.titleResId))
            .setLongLabel(context.getString(shortcut.titleResId))
            .setDisabledMessage(shortcut.disabledMessage)
            .setIcon(Icon.createWithResource(context, shortcut.iconResId))
            .setIntent(getShortcutIntent(shortcut))
            .setRank(shortcut.ranking)
            .build()
    }
}
