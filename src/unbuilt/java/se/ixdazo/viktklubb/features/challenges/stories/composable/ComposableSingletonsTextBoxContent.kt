/*
 * Four private composables render TextBoxContent from textBoxDataMock at the SMALL preset, each
 * varying one mock field or none.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

@Composable
private fun TextBoxContentLambda1() = TextBoxContent(textBoxDataMock(), 0L, ScreenSizePreset.SMALL)

@Composable
private fun TextBoxContentLambda2() = TextBoxContent(textBoxDataMock().copy(textColor = "FFFFFF"), 0L, ScreenSizePreset.SMALL)

/**
 * A null backgroundColor covers the case with no background set.
 */
@Composable
private fun TextBoxContentLambda3() = TextBoxContent(textBoxDataMock().copy(backgroundColor = null), 0L, ScreenSizePreset.SMALL)

/**
 * Leaving out the second argument makes TextBoxContent use its default instead of 0L.
 */
@Composable
private fun TextBoxContentLambda4() = TextBoxContent(textBoxDataMock().copy(isTitle = true), screenSizePreset = ScreenSizePreset.SMALL)
