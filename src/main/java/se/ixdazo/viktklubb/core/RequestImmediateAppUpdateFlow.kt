/*
 * Wraps a Play Core AppUpdateInfo in a read-only property for later use.
 */
package se.ixdazo.viktklubb.core

import com.google.android.play.core.appupdate.AppUpdateInfo

class RequestImmediateAppUpdateFlow(val appUpdateInfo: AppUpdateInfo)
