package se.ixdazo.viktklubb.core.network;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated options class for the app's GlideRequests (no option extensions are declared).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
