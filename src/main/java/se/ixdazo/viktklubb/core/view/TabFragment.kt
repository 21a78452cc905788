/*
 * A base fragment whose subclasses each supply a title string for their tab.
 */
package se.ixdazo.viktklubb.core.view

import se.ixdazo.viktklubb.core.BaseFragment

abstract class TabFragment : BaseFragment() {
    abstract val tabTitle: String
}
