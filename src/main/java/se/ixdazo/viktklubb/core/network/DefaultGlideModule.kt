/*
 * Empty AppGlideModule, so Glide runs with its default configuration.
 */
package se.ixdazo.viktklubb.core.network

import com.bumptech.glide.module.AppGlideModule

class DefaultGlideModule : AppGlideModule()
