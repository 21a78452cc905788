package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.ui.unit.Dp

// Card heights, each reduced by 6 percent of the base height
private val SmallCardHeight: Dp = Dp((72.0 - 72.0 * 0.06).toFloat())

/**
 * 288 minus 6 percent gives 270.72 dp.
 */
private val TallCardHeight: Dp = Dp((288.0 - 288.0 * 0.06).toFloat())

/**
 * 268 minus 6 percent gives 251.92 dp.
 */
private val TallCardNoFastLogHeight: Dp = Dp((268.0 - 0.06 * 268.0).toFloat())
