/*
 * Supplies the macronutrient bar's MVP repository by inheriting a context-backed base repository
 * and adding nothing.
 */
package se.ixdazo.viktklubb.features.nutritions

import android.content.Context

import se.ixdazo.viktklubb.core.AbstractContextRepository

class MacronutrientBarRepository(context: Context): AbstractContextRepository(context), MacronutrientBarMvp.Repository
