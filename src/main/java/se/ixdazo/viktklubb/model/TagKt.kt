/*
 * Defines -1 as RECIPE_TAG_ID_UNSPECIFIED, which Java code sees as a member of class TagKt.
 */
@file:JvmName("TagKt")

package se.ixdazo.viktklubb.model

const val RECIPE_TAG_ID_UNSPECIFIED: Long = -1
