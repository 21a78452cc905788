/*
 * Holds the form state for creating or editing a foodstuff and carries it between Android
 * components as a Parcelable. One of four factory functions builds it, depending on where the flow
 * starts: logging, editing, linking a scanned barcode to a foodstuff, or linking one to an
 * ingredient. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order. Each nullable number is preceded by an Int flag. minimumRequiredDataAvailable
 * decides whether the entered data is complete enough, and editMode tells editing apart from
 * creating.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.math.roundToInt

import org.koin.core.component.KoinComponent

import se.ixdazo.viktklubb.core.ConnectionMode
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.MacronutrientsGrams
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import kotlinx.parcelize.parcelableCreator

@Keep
data class CreateFoodstuffModel(
    val foodstuffId: Long? = null,
    val name: String?,
    val kcalPer100g: Int? = null,
    val brandName: String? = null,

    // The unit of the foodstuff. If the model was created for logging, this will be the default unit.
    // If the model was created for editing, this will be the foodstuff's current unit.
    val unit: AmountUnit,
    val customUnitName: String? = null,
    val gramsPerMilliliter: Float? = null,
    val gramsPerUnit: Float? = null,
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val day: Date = Date.now(),
    val barcodeConnectionMode: ConnectionMode = ConnectionMode.WITHOUT_CONNECTION,
    val scannedGtin: String? = null,
    val macronutrientsGramsPer100g: MacronutrientsGrams = MacronutrientsGrams.newInstance()
) : Parcelable, KoinComponent {

    /**
     * True only when an id is present; among the factories here, only createForEdit sets one.
     */
    val editMode get() = foodstuffId != null

    /**
     * Requires a non-blank name and a kcal value. Volume units also need a non-null, non-zero
     * gramsPerMilliliter. Custom units need a non-zero gramsPerUnit and a non-blank
     * customUnitName. Example: a custom unit with gramsPerUnit 25f but customUnitName "  " gives
     * false.
     */
    val minimumRequiredDataAvailable
        get(): Boolean =
            name?.isNotBlank() == true &&
                kcalPer100g != null &&
                !(unit.isVolumeUnit && (gramsPerMilliliter == null || gramsPerMilliliter == 0f)) &&
                !(
                    unit.isCustomUnit && (
                        gramsPerUnit == null ||
                            gramsPerUnit == 0f ||
                            customUnitName == null ||
                            customUnitName.isBlank()
                        )
                    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null marker scheme: write 0 for null, or 1 followed by the value; createFromParcel reads
        // the flag first to know whether a value follows.
        if (foodstuffId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(foodstuffId)
        }
        // writeString accepts null directly, so nullable strings need no flag.
        out.writeString(name)
        if (kcalPer100g == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(kcalPer100g)
        }
        out.writeString(brandName)
        // Nested values write themselves inline. Their position in this sequence must match the
        // reads for unit, category, day, barcodeConnectionMode and macronutrientsGramsPer100g in
        // createFromParcel.
        unit.writeToParcel(out, flags)
        out.writeString(customUnitName)
        if (gramsPerMilliliter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(gramsPerMilliliter)
        }
        if (gramsPerUnit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(gramsPerUnit)
        }

        category.writeToParcel(out, flags)
        day.writeToParcel(out, flags)
        barcodeConnectionMode.writeToParcel(out, flags)
        out.writeString(scannedGtin)
        macronutrientsGramsPer100g.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateFoodstuffModel> =
            object : Parcelable.Creator<CreateFoodstuffModel> {
                // Kotlin evaluates named arguments in the order they appear here, so the reads
                // happen in this sequence. Moving an argument would misalign every later read.
                override fun createFromParcel(`in`: Parcel) = CreateFoodstuffModel(
                    foodstuffId = if (`in`.readInt() == 0) {
                        null
                    } else {
                        `in`.readLong()
                    },
                    name = `in`.readString(),
                    kcalPer100g = if (`in`.readInt() == 0) {
                        null
                    } else {
                        `in`.readInt()
                    },
                    brandName = `in`.readString(),
                    unit = parcelableCreator<AmountUnit>().createFromParcel(`in`),
                    customUnitName = `in`.readString(),
                    gramsPerMilliliter = if (`in`.readInt() == 0) {
                        null
                    } else {
                        `in`.readFloat()
                    },
                    gramsPerUnit = if (`in`.readInt() == 0) {
                        null
                    } else {
                        `in`.readFloat()
                    },
                    category = SectionCategory.CREATOR.createFromParcel(`in`),
                    day = Date.CREATOR.createFromParcel(`in`),
                    barcodeConnectionMode = ConnectionMode.CREATOR.createFromParcel(`in`),
                    scannedGtin = `in`.readString(),
                    macronutrientsGramsPer100g = parcelableCreator<MacronutrientsGrams>().createFromParcel(`in`)
                )

                // Required by Parcelable.Creator for building typed arrays; slots start as null.
                override fun newArray(size: Int): Array<CreateFoodstuffModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Leaves id, kcal and unit conversions unset, so editMode is false and
         * minimumRequiredDataAvailable stays false until at least kcal is entered.
         */
        fun createForLogging(
            category: SectionCategory,
            dayDate: Date,
            defaultUnit: AmountUnit,
            name: String
        ) =
            CreateFoodstuffModel(
                name = name,
                unit = defaultUnit,
                category = category,
                day = dayDate
            )

        /**
         * kcal is rounded to the nearest Int, so 52.5 becomes 53. customUnitName is filled only
         * for custom units. Category and day keep their defaults (current time-of-day category and
         * now).
         */
        fun createForEdit(foodstuff: Foodstuff) =
            CreateFoodstuffModel(
                foodstuffId = foodstuff.id,
                name = foodstuff.name,
                kcalPer100g = foodstuff.kcalPer100g.roundToInt(),
                brandName = foodstuff.brandName,
                unit = foodstuff.unit,
                customUnitName = if (foodstuff.unit.isCustomUnit) {
                    foodstuff.unit.localName
                } else {
                    null
                },
                gramsPerMilliliter = foodstuff.gramsPerMilliliter,
                gramsPerUnit = foodstuff.getGramsPerUnit(),
                macronutrientsGramsPer100g = MacronutrientsGrams(
                    foodstuff.macronutrientsShare.fatPercent,
                    foodstuff.macronutrientsShare.carbohydratePercent,
                    foodstuff.macronutrientsShare.proteinPercent,
                    foodstuff.macronutrientsShare.alcoholPercent
                )
            )

        /**
         * Marks the model for linking the scanned GTIN to a foodstuff; the GTIN here is required,
         * unlike in createForIngredientConnection.
         */
        fun createForFoodstuffConnection(
            name: String,
            category: SectionCategory,
            dayDate: Date,
            defaultUnit: AmountUnit,
            gtin: String
        ) =
            CreateFoodstuffModel(
                name = name,
                unit = defaultUnit,
                category = category,
                day = dayDate,
                barcodeConnectionMode = ConnectionMode.FOODSTUFF_CONNECTION,
                scannedGtin = gtin
            )

        /**
         * Category and day fall back to their defaults here. The GTIN may be null, in which case
         * the model is in ingredient connection mode without a scanned code.
         */
        fun createForIngredientConnection(
            name: String,
            defaultUnit: AmountUnit,
            scannedGtin: String? = null
        ) = CreateFoodstuffModel(
            name = name,
            unit = defaultUnit,
            barcodeConnectionMode = ConnectionMode.INGREDIENT_CONNECTION,
            scannedGtin = scannedGtin
        )
    }
}
