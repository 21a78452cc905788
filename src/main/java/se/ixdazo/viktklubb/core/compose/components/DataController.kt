/*
 * Two composables show the same placeholder text and differ only in padding, Paddings.horizontalM
 * versus Paddings.horizontalS. A preview renders the regular one.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.theme.Paddings
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

@Composable
fun DataController() {
    // Each variant wraps itself in ShipTheme, so it renders themed even when it is called outside
    // a themed tree.
    ShipTheme {
        Text(text = "Hello", modifier = Modifier.padding(Paddings.horizontalM))
    }
}

@Composable
fun SmallScreenDataController() {
    ShipTheme {
        Text(text = "Hello", modifier = Modifier.padding(Paddings.horizontalS))
    }
}

@Preview(showBackground = true)
@Composable
fun DataControllerPreview() {
    DataController()
}
