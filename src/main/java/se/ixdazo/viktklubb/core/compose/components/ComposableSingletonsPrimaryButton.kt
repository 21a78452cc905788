/*
 * Stores fixed composable lambdas, each rendering PrimaryButton with sample title text and a click
 * handler that does nothing.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable

// Preview content for PrimaryButton
internal val primaryButtonLambda1: @Composable () -> Unit = {
        PrimaryButton(onClick = {}, title = "Button title")
    }

/**
 * Same button as primaryButtonLambda1, but with enabled set to false.
 */
internal val primaryButtonLambda2: @Composable () -> Unit = {
        PrimaryButton(onClick = {}, title = "Button title", enabled = false)
    }
