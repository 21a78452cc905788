/*
 * Event payload asking the screen to request storage permission before a download.
 */
package se.ixdazo.viktklubb.features.achievements.share

object RequestStorageRuntimePermissionForDownload
