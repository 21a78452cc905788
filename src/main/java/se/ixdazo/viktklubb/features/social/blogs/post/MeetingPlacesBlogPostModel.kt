/*
 * Holds the post URL and is serializable so it survives activity state saving.
 */
package se.ixdazo.viktklubb.features.social.blogs.post

import java.io.Serializable

class MeetingPlacesBlogPostModel(val blogPostUrl: String) : Serializable
