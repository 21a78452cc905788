/*
 * Singleton signal without fields; receivers react to the object itself.
 */
package se.ixdazo.viktklubb.core

object ClickableReportFoodstuffHintRequired
