/*
 * Wraps the Material Switch and supplies checked and unchecked thumb and track colours from the
 * theme. Disabled checked parts reuse the checked colours at 30% alpha. Disabled unchecked colours
 * are left to the SwitchDefaults.colors defaults.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.androidSwitchThumbChecked
import se.ixdazo.viktklubb.core.compose.theme.androidSwitchThumbDefault
import se.ixdazo.viktklubb.core.compose.theme.androidSwitchTrackChecked
import se.ixdazo.viktklubb.core.compose.theme.androidSwitchTrackDefault

@Composable
fun Switch(checked: Boolean, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) {
  Switch(
      checked = checked,
      onCheckedChange = onCheckedChange,
      enabled = enabled,
      colors = SwitchDefaults.colors(
          checkedThumbColor = Colors.androidSwitchThumbChecked(),
          checkedTrackColor = Colors.androidSwitchTrackChecked(),
          uncheckedThumbColor = Colors.androidSwitchThumbDefault(),
          uncheckedTrackColor = Colors.androidSwitchTrackDefault(),
          disabledCheckedThumbColor = Colors.androidSwitchThumbChecked().copy(alpha = 0.3f),
          disabledCheckedTrackColor = Colors.androidSwitchTrackChecked().copy(
              alpha = 0.3f
          ),
      )
  )
}
