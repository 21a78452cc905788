/*
 * Carries the editor's starting values in an intent extra. The defaults describe an empty insert
 * using the text-editor request code. writeToParcel and CREATOR must write and read the fields in
 * the same order.
 */
package se.ixdazo.viktklubb.features.texteditor

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.model.CrudAction

data class TextEditorInputModel(
    val idPayload: Parcelable? = null,
    val title: String = "",
    val text: String = "",
    val hint: String = "",
    val saveOnNavigationAction: Boolean = true,
    val deleteWarningMessage: String? = null,
    val action: CrudAction = CrudAction.INSERT,
    val requestCode: Int = RequestCodes.TEXT_EDITOR
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(idPayload, flags)
        writeString(title)
        writeString(text)
        writeString(hint)
        // The Boolean is stored as 1 or 0 and read back as "not 0".
        writeInt(if (saveOnNavigationAction) 1 else 0)
        writeString(deleteWarningMessage)
        // The enum is stored by name and restored with valueOf, so the string must match a
        // CrudAction constant.
        writeString(action.name)
        writeInt(requestCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TextEditorInputModel> {
        /**
         * Reads follow the exact order of writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TextEditorInputModel = TextEditorInputModel(
            parcel.readParcelable(TextEditorInputModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            CrudAction.valueOf(parcel.readString()),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<TextEditorInputModel?> = arrayOfNulls(size)
    }
}
