/*
 * Builds a Material top app bar for Compose screens, plus small action widgets meant for its
 * trailing slot. The slot-based TopNavBar lays out three parts: an optional navigation icon (or a
 * fixed spacer), a weighted title row that takes the leftover width, and an optional end-padded
 * actions row. The String overload just wraps a Text title into that slot form. The action helpers
 * produce text, icon, icon-plus-text and overflow-menu buttons, and OverflowDropdownAction items
 * go inside TopBarOverflowMenuAction's menu, which keeps its own open state. Private previews
 * render several bar setups inside ShipTheme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.actionNavigation
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Nominal bar height in dp units, used only to derive TOP_APP_BAR_HEIGHT_DP below.
 */
const val TOP_APP_BAR_HEIGHT = 56

/**
 * Shrinks the nominal height by 6 percent: 56 - 0.06 * 56 = 56 - 3.36, so the bar is 52.64.dp
 * tall.
 */
@Suppress("MagicNumber")
val TOP_APP_BAR_HEIGHT_DP = (TOP_APP_BAR_HEIGHT - (0.06 * TOP_APP_BAR_HEIGHT)).dp

/**
 * Slot version that every bar in this file goes through; titleContent and actions run in RowScope,
 * so they may use weight.
 */
@Composable
fun TopNavBar(
    titleContent: @Composable RowScope.() -> Unit,
    icon: Painter = painterResource(id = R.drawable.ic_arrow_back_24dp),
    iconTint: Color = Colors.actionIconDefault(),
    onNavigationClicked: (() -> Unit)? = null,
    backgroundColor: Color = Colors.transparent(),
    actions: @Composable (RowScope.() -> Unit)? = null
) {
    // The height modifier overrides the Material default bar height, and elevation 0 draws no
    // shadow under the bar.
    TopAppBar(
        modifier = Modifier.height(TOP_APP_BAR_HEIGHT_DP),
        elevation = 0.dp,
        backgroundColor = backgroundColor,
        contentColor = Colors.textPrimary(),
    ) {
        // A navigation button appears only when a click handler is given; the icon has no content
        // description.
        if (onNavigationClicked != null) {
            IconButton(onClick = onNavigationClicked) { Icon(painter = icon, contentDescription = null, tint = iconTint) }
        } else {
            // Without a navigation button, this 12dp spacer keeps the title off the start edge.
            Spacer(modifier = Modifier.width(12.dp))
        }
        // weight(1f) makes the title row absorb all width not used by the navigation part and
        // actions, which pushes the actions row to the end edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            titleContent()
        }
        // The actions row is composed only when actions are passed, and it stays inset from the
        // end by Spacing.large.
        if (actions != null) {
            Row(
                modifier = Modifier.padding(end = Spacing.large),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                actions()
            }
        }
    }
}

/**
 * Convenience overload; an empty default title still composes a TitleText, just with no visible
 * text.
 */
@Composable
fun TopNavBar(
    title: String = "",
    titleTextStyle: TextStyle = ThemeTextStyle.Title21(),
    iconTint: Color = Colors.actionIconDefault(),
    icon: Painter = painterResource(id = R.drawable.ic_arrow_back_24dp),
    backgroundColor: Color = Colors.transparent(),
    onNavigationClicked: (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
) {
    // TitleText gets weight(1f) inside the slot's title row, so the text fills that row and long
    // titles wrap within it.
    TopNavBar(
        titleContent = {
            TitleText(
                title = title,
                titleTextStyle = titleTextStyle,
                modifier = Modifier.weight(1f)
            )
        },
        icon = icon,
        iconTint = iconTint,
        onNavigationClicked = onNavigationClicked,
        backgroundColor = backgroundColor,
        actions = actions
    )
}

/**
 * Adds a small end gap so the title text does not touch the actions.
 */
@Composable
private fun TitleText(title: String, titleTextStyle: TextStyle = ThemeTextStyle.Title21(), modifier: Modifier) {
    Text(
        text = title,
        style = titleTextStyle,
        modifier = modifier.padding(end = Spacing.small),
    )
}

/**
 * A 36dp-high clickable box around a text label; the default onClicked does nothing.
 */
@Composable
fun TopBarTextAction(title: String, onClicked: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .height(36.dp)
            .clickable(onClick = onClicked),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(start = Spacing.small)
                .align(Alignment.Center),
            color = Colors.actionNavigation(),
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}

@Composable
fun TopBarHybridAction(title: String, @DrawableRes iconResId: Int, onClicked: () -> Unit = {}) {
    // Padding comes before clickable in the chain, so the start gap sits outside the touch area,
    // unlike TopBarTextAction, where the padding is on the inner Text and stays clickable.
    Row(
        Modifier
            .height(36.dp)
            .padding(start = Spacing.small)
            .clickable(onClick = onClicked),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            tint = Colors.actionNavigation()
        )
        SmallSpacingBox()
        Text(
            text = title,
            color = Colors.actionNavigation(),
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}

/**
 * The optional title is used only as the icon's content description, and the button is held to
 * 24dp.
 */
@Composable
fun TopBarIconAction(
    title: String? = null, @DrawableRes iconResId: Int,
    onClicked: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        IconButton(
            modifier = Modifier.size(24.dp),
            onClick = onClicked
        ) {
            Icon(painterResource(iconResId), contentDescription = title, tint = Colors.actionNavigation())
        }
    }
}

@Composable
fun TopBarOverflowMenuAction(modifier: Modifier = Modifier, actions: @Composable () -> Unit) {
    // Remembered per call site; the button toggles it and a dismiss request clears it.
    var showMenu by remember { mutableStateOf(false) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(modifier = Modifier.size(24.dp), onClick = { showMenu = !showMenu }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null, tint = Colors.actionNavigation())
        }
    }
    // Emitted after the Row rather than inside it, so the popup anchors to whatever layout hosts
    // this composable.
    DropdownMenu(
        expanded = showMenu,
        onDismissRequest = { showMenu = false },
    ) {
        // This code does not close the menu when an item is clicked; it closes only through the
        // button toggle or onDismissRequest.
        actions()
    }
}

@Composable
fun OverflowDropdownAction(title: String, @DrawableRes iconResId: Int? = null, onClicked: () -> Unit = {}) {
    // The clickable sits on the outer box, so the whole padded row, not just the text, responds to
    // taps.
    Box(modifier = Modifier.clickable(onClick = onClicked), contentAlignment = Alignment.TopStart) {
        Row(
            Modifier.padding(start = Spacing.XL, top = Spacing.large, end = Spacing.XL, bottom = Spacing.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its spacer appear only for a non-null resource id; text-only items
            // start right at the start padding.
            iconResId?.let {
                Icon(
                    painter = painterResource(id = iconResId),
                    contentDescription = "overflow menu",
                    modifier = Modifier.size(Dimens.size16),
                    tint = Colors.actionNavigation()
                )
                SmallSpacingBox()
            }
            Text(text = title, style = ThemeTextStyle.Text16Regular())
        }
    }
}

/**
 * Previews wrap each bar in ShipTheme because the bars use the theme's colors and text styles.
 */
@Composable
private fun TopNavBarPreview() = ShipTheme {
    TopNavBar(title = "Title", onNavigationClicked = {})
}

@Composable
private fun TopNavBarCustomTitleContentPreview() = ShipTheme {
    TopNavBar(
        titleContent = { Text(text = "Custom title", modifier = Modifier.weight(1f)) },
        onNavigationClicked = {}
    )
}

@Composable
private fun TextActionPreview() = ShipTheme {
    TopNavBar(title = "Title", onNavigationClicked = {}, actions = { TopBarTextAction(title = "Save") })
}

@Composable
private fun IconActionBarPreview() = ShipTheme {
    TopNavBar(
        title = "Title",
        onNavigationClicked = {},
        actions = { TopBarIconAction(iconResId = R.drawable.ic_arrow_back_24dp) }
    )
}

@Composable
private fun HybridActionPreview() = ShipTheme {
    TopNavBar(
        title = "Title",
        onNavigationClicked = {},
        actions = { TopBarHybridAction(title = "Action", iconResId = R.drawable.ic_arrow_back_24dp) }
    )
}
