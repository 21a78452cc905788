/*
 * Finds a toolbar's top-level menu item by id, returning null when absent.
 */
package se.ixdazo.viktklubb.core.extensions

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator

fun Toolbar.getMenuItem(itemId: Int): MenuItem? {
  menu.iterator().forEach { item ->
    if (item.itemId == itemId) return item
  }
  return null
}
