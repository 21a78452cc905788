/*
 * Carries permission names and an integer request code; the array's elements can still be changed.
 */
package se.ixdazo.viktklubb.core

class RequestRuntimePermissions(
    val permissions: Array<String>,
    val requestCode: Int
)
