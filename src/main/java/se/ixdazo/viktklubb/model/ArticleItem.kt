/*
 * Parcelable article entry where position defaults to -1, imageHeight to 0 and wasRead to false
 * when they are not given.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleItem(
    val id: String,
    val position: Int = -1,
    val title: String,
    val text: String,
    val articleUrl: String,
    val imageUrl: String?,
    val imageHeight: Int = 0,
    val wasRead: Boolean = false
) : Parcelable
