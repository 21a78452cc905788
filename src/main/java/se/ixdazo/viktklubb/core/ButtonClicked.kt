/*
 * Plain holder carrying a single button identifier string, with no logic.
 */
package se.ixdazo.viktklubb.core

class ButtonClicked(val buttonId: String)
