/*
 * Lists the two supported markets that variant content switches on.
 */
package se.ixdazo.viktklubb.core.variants

enum class Country { SWEDEN, NORWAY }
