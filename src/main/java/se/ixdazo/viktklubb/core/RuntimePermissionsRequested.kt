/*
 * Has the same fields as RequestRuntimePermissions: a names array that can be changed and an
 * integer request code.
 */
package se.ixdazo.viktklubb.core

class RuntimePermissionsRequested(
    val permissions: Array<String>,
    val requestCode: Int
)
