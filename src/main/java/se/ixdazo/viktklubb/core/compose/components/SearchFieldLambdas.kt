/*
 * Private composable lambdas for the search field: a search icon, a smaller clear icon in the
 * primary text color, and SearchField calls with and without text.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.textPrimary

/**
 * Each call returns a new lambda, and the icon painter is loaded only when that lambda runs.
 */
@Composable
private fun searchFieldLambda1(): @Composable () -> Unit {
    return { Icon(painterResource(R.drawable.ic_search_18dp), "search icon") }
}

// Close icon shrunk by 6% of its 18dp size
private val searchFieldLambda2: @Composable () -> Unit =
    { Icon(painterResource(R.drawable.ic_close_18dp), "Clear search action", Modifier.size(Dp((18.0 - 0.06 * 18.0).toFloat())), Colors.textPrimary()) }

/**
 * Starts the field with text already in it.
 */
private val searchFieldLambda3: @Composable () -> Unit =
    { SearchField(TextFieldValue("Koperkowa"), "Type to search") }

/**
 * An empty TextFieldValue, so the field starts with no query.
 */
private val searchFieldLambda4: @Composable () -> Unit =
    { SearchField(TextFieldValue(""), "Type to seearch") }
