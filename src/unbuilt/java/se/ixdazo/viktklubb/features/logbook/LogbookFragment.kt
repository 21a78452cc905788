package se.ixdazo.viktklubb.features.logbook

/**
 * Fixed number of carousel pages, as a compile-time constant.
 */
const val CAROUSEL_PAGES_COUNT = 4
