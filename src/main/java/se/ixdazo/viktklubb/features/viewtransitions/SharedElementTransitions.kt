package se.ixdazo.viktklubb.features.viewtransitions

import android.util.Pair
import android.view.View

/**
 * A class representing a collection of shared element transitions.
 *
 * This class inherits from `ArrayList<SharedElementTransitionBinding>` and provides
 * utility methods for working with shared element transitions. It allows for the
 * conversion of the transitions into an array of Android `Pair` objects which is
 * typically needed when setting up activity transitions.
 */
class SharedElementTransitions : ArrayList<SharedElementTransitionBinding> {

    /**
     * Creates an empty `SharedElementTransitions`.
     */
    private constructor() : super()

    /**
     * Secondary constructor that initializes the `SharedElementTransitions` with
     * the provided list of `SharedElementTransitionBinding` elements.
     *
     * @param bindings A list of `SharedElementTransitionBinding` instances to populate the list with.
     */
    private constructor(bindings: List<SharedElementTransitionBinding>) : super(bindings)

    /**
     * Converts the current list of `SharedElementTransitionBinding` into an
     * array of Android `Pair` objects.
     *
     * @return An array of `Pair<View, String>` objects where each pair represents
     *         a shared element and its transition name.
     */
    fun toBindingsUtilPairArray(): Array<Pair<View, String>> =
        map { it.toAndroidUtilPair() }.toTypedArray()

    /**
     * The constructors are private, so these factories are the only way to build an instance. The
     * list overload hands its argument to the ArrayList copy constructor, so later changes to the
     * caller's list do not show up here. The vararg overload turns the array into a list first.
     * Empty input gives an empty instance, whose pair array is also empty. Duplicate bindings are
     * kept in the order given.
     */
    companion object {

        /**
         * Creates an empty `SharedElementTransitions` instance.
         *
         * @return An empty `SharedElementTransitions` instance.
         */
        fun empty() = SharedElementTransitions()

        /**
         * Creates a `SharedElementTransitions` instance with the provided list
         * of `SharedElementTransitionBinding` elements.
         *
         * @param bindings A list of `SharedElementTransitionBinding` instances.
         * @return A `SharedElementTransitions` instance populated with the provided transitions.
         */
        fun with(bindings: List<SharedElementTransitionBinding>) = SharedElementTransitions(bindings)

        /**
         * Creates a `SharedElementTransitions` instance with the provided array
         * of `SharedElementTransitionBinding` elements.
         *
         * @param bindings Vararg array of `SharedElementTransitionBinding` instances.
         * @return A `SharedElementTransitions` instance populated with the provided transitions.
         */
        fun with(vararg bindings: SharedElementTransitionBinding) =
            SharedElementTransitions(bindings.toList())
    }
}
