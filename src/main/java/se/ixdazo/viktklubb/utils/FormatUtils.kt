/*
 * Deprecated helpers build short HTML strings with a bold kcal part and parse them with
 * Html.fromHtml into Spanned text. Numbers are either rounded with Math.round or trimmed to two
 * decimals by formatAmount's DecimalFormat.
 */
package se.ixdazo.viktklubb.utils

import android.text.Html
import android.text.Spanned
import java.text.DecimalFormat

@Deprecated("Use Numberformatter")
class FormatUtils {
  companion object {
    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun formatQuickLoggedFoodCalories(kcal: Double): Spanned {
      // kcal is rounded before formatAmount, so no decimals are shown: 152.6 gives "153 kcal".
      return Html.fromHtml(String.format("<strong>%s kcal</strong>", formatAmount(Math.round(kcal).toDouble())))
    }

    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun formatFoodstuffCalories(kcal: Double): Spanned {
      return Html.fromHtml(String.format("100 g <strong>%s kcal</strong>", Math.round(kcal)))
    }

    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun formatCardioActivity(durationInMinutes: Int, kcal: Float): Spanned {
      // Math.round on a Float yields an Int, which %d needs; the minus is literal text, so 30 and
      // 245.5f give "30 min -246 kcal".
      return Html.fromHtml(String.format("%d min <strong>-%d kcal</strong>", durationInMinutes, Math.round(kcal)))
    }

    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun formatRecipeCalories(kcal: Double): Spanned {
      return Html.fromHtml(String.format("1 port <strong>%s kcal</strong>", Math.round(kcal)))
    }

    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun formatStrengthExercise(sets: Int, reps: Int, kgs: Float): Spanned {
      return Html.fromHtml(String.format("%d x %d x %dkg", sets, reps, Math.round(kgs)))
    }

    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun formatQuickLoggedExercise(kcal: Float): Spanned {
      // The sign comes from negating the rounded value, so 120.4f prints -120 and a negative input
      // prints positive.
      return Html.fromHtml(String.format("<strong>%d kcal</strong>", -Math.round(kcal)))
    }

    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun formatFoodCalories(unit: String, amount: Float, kcal: Double): Spanned {
      // The amount keeps up to two decimals while kcal is rounded: 1.5, "dl", 75.6 give "1.5 dl 76
      // kcal", with the default locale's decimal separator.
      return Html.fromHtml(String.format("%s %s <strong>%s kcal</strong>", formatAmount(amount.toDouble()), unit,
        Math.round(kcal)))
    }

    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun formatFoodCalories(kcal: Double): Spanned {
      return Html.fromHtml(String.format("<strong>%s kcal</strong>", Math.round(kcal)))
    }

    private const val FORMAT = "#.##"

    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun formatAmount(amount: Double): String {
      // "#.##" drops trailing zeros and rounds half-even: 2.0 gives "2", 1.256 gives "1.26".
      val decimalFormat = DecimalFormat(FORMAT)
      return decimalFormat.format(amount)
    }

    @Deprecated("Use Numberformatter")
    @JvmStatic
    fun trimmedFloat(value: Float, precision: Int): String {
      val i = value.toInt()
      // Whole values print without decimals: 3.0f gives "3", while 3.14159f with precision 2 gives
      // "3.14".
      return if (value == i.toFloat()) {
        String.format("%d", i)
      } else {
        val format = "%." + precision + "f"
        String.format(format, value)
      }
    }
  }
}
