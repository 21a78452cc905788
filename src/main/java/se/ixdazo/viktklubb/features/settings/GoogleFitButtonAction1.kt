/*
 * Supplies a stateless callback object that does nothing when invoked.
 */
package se.ixdazo.viktklubb.features.settings

private object GoogleFitButtonAction1 : () -> Unit {
    override fun invoke() {
    }
}
