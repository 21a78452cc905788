/*
 * Contract for pager pages that RecipesFragment can scroll back to the top.
 */
package se.ixdazo.viktklubb.features.recipes

interface RecipesPageFragment { fun smoothScrollToTop() }
