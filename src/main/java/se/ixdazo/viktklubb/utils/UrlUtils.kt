/*
 * Classifies URL strings with case-sensitive prefix and suffix checks, without parsing, so isPdf
 * is false when a query string follows ".pdf".
 */
package se.ixdazo.viktklubb.utils

object UrlUtils {

    fun isPdf(url: String): Boolean {
        return url.endsWith(".pdf")
    }

    fun isEmail(url: String): Boolean {
        return url.startsWith("mailto:")
    }

    fun isPhoneNumber(url: String): Boolean {
        return url.startsWith("tel:")
    }

    fun isInstagram(url: String): Boolean {
        return url.startsWith("https://www.instagram.com")
    }
}
