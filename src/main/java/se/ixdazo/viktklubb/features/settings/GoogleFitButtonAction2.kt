/*
 * Supplies a stateless callback object whose invocation has no effect.
 */
package se.ixdazo.viktklubb.features.settings

private object GoogleFitButtonAction2 : () -> Unit {
    override fun invoke() {
    }
}
