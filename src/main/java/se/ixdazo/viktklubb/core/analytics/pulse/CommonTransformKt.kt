/*
 * Supplies the shared id prefix that EventTransform puts before page and content ids.
 */
@file:JvmName("CommonTransformKt")

package se.ixdazo.viktklubb.core.analytics.pulse

import com.oblera.pulse.tracker.Transform

fun Transform.getID_PREFIX(): String = "sdrn:vektklubb"
