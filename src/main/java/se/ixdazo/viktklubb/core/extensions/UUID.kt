/*
 * Derives short base-36 ids from UUIDs and makes random UUID strings.
 */
package se.ixdazo.viktklubb.core.extensions

import java.nio.ByteBuffer
import java.util.UUID

val UUID.short get() = ByteBuffer.wrap("$this".toByteArray()).long.toString(36)

fun randomUUID(): String = UUID.randomUUID().toString()
