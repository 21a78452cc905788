/*
 * Abstract subclass of BaseFragment that declares no members of its own.
 */
package se.ixdazo.viktklubb.core.fragment

import se.ixdazo.viktklubb.core.BaseFragment

abstract class BaseComponentFragment : BaseFragment()
