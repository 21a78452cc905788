/*
 * Concrete subclass of BaseDataBindingAdapter that adds nothing of its own.
 */
package se.ixdazo.viktklubb.core.view

import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter

class DefaultDataBindingAdapter: BaseDataBindingAdapter()
