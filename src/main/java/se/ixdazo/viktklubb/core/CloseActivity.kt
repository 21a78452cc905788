/*
 * Deprecated holder for a result code, optional Intent and transition flag.
 */
package se.ixdazo.viktklubb.core

import android.content.Intent

@Deprecated("Use FinishActivity instead")
class CloseActivity(
    val result: Int = 0,
    val data: Intent? = null,
    val finishAfterTransition: Boolean = false
)
