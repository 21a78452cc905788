/*
 * Gives the statistics presenter a repository backed by the screen's Context, which it uses for
 * tab title strings.
 */
package se.ixdazo.viktklubb.features.statistics.activity

import android.content.Context

import se.ixdazo.viktklubb.core.AbstractContextRepository

class StatisticsRepository(context: Context) : AbstractContextRepository(context), StatisticsMvp.Repository
