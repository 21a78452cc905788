/*
 * Text helpers for decimal input, locale-aware casing and bold styling. Comma and dot are treated
 * alike by rewriting commas to dots first, so parsing and digit counting accept either separator.
 */
package se.ixdazo.viktklubb.core.extensions

import android.text.Html
import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle

fun String.replaceComasWithDots() = replace(",", ".")

/**
 * Parses "3,5" as 3.5; any text that fails to parse, such as "abc", yields defaultValue instead of
 * throwing.
 */
fun String.parseToFloat(defaultValue: Float): Float {
  return try {
    replaceComasWithDots().toFloat()
  } catch (t: Throwable) {
    defaultValue
  }
}

fun String.toLowerCaseCurrentLocale() = toLowerCase(Locale.current)

fun String.toUpperCaseCurrentLocale() = toUpperCase(Locale.current)

fun String.capitalizeCurrentLocale() = capitalize(Locale.current)

fun String.annotatedStringFromHtml(): AnnotatedString {
  var startFresh = true
  // Pieces alternate plain, bold, plain by position, not by which tag came before, so "a<b>b</b>c"
  // gives plain a, bold b, plain c; a leading <b> leaves an empty first piece and keeps that
  // order.
  val list = split("<b>", "</b>")
  return buildAnnotatedString {
    list.forEach {
      val currentSplitIsBold = !startFresh
      startFresh = !startFresh
      if (currentSplitIsBold) {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
          append(it)
        }
      } else {
        append(it)
      }
    }
  }
}

fun String.toAnnotatedString(): AnnotatedString {
  return AnnotatedString(this)
}

/**
 * Converts a String containing html tags such as <b></b> into Spanned, so that TextViews
 * can show these tags as stylized text.
 */
fun String.htmlToSpanned(): Spanned {
  return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun String.containsDot(): Boolean {
  return this.contains(".")
}

fun String.containsComa(): Boolean {
  return this.contains(",")
}

fun String.containsNumberDelimiter() = (containsDot() || containsComa())

/**
 * Counts the characters after the first separator: "12,345" becomes "12.345" with the dot at index
 * 2, so 6 - 2 - 1 = 3; a separator at index 0 gives 0.
 */
fun String.numberOfCharactersAfterNumberDelimiter(): Int {
  return if (containsNumberDelimiter()) {
    with(replaceComasWithDots()) {
      val index = indexOf('.')
      if (index > 0) {
        length - index - 1
      } else 0
    }
  } else 0
}
