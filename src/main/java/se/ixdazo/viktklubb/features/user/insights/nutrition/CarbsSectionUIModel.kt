/*
 * Declares a class with no constructor parameters, fields or methods.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

class CarbsSectionUIModel
