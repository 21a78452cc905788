/*
 * Event payload asking the screen to request storage permission before a share.
 */
package se.ixdazo.viktklubb.features.achievements.share

object RequestStorageRuntimePermissionForShare
