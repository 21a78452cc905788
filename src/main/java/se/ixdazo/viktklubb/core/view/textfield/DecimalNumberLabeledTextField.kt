/*
 * Supplies the decimal number layout and the ids of its label, text field and input layout to
 * BaseLabeledTextField, which inflates and configures them. Its valueValidator binding adapter
 * passes the text field to the given validator's init.
 */
package se.ixdazo.viktklubb.core.view.textfield

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.validators.TextFieldFloatValidator

class DecimalNumberLabeledTextField : BaseLabeledTextField {

    /**
     * Each getter searches the children on every call, so it needs the layout that the base init
     * inflates.
     */
    override fun getTextField(): TextField {
        return findViewById(R.id.textFieldAtDecimalNumberLabeledTextField)
    }

    override fun getLabel(): AppCompatTextView {
        return findViewById(R.id.labelAtDecimalNumberLabeledTextField)
    }

    override fun getTextInputLayout(): TextInputLayout {
        return findViewById(R.id.inputLayoutAtDecimalNumberLabeledTextField)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_decimal_number_labeled_text_field
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    class DecimalNumberLabeledTextFieldBindings {

        @BindingAdapter("valueValidator")
        fun BaseLabeledTextField.setValueValidator(
            validator: TextFieldFloatValidator?
        ) {
            // A null validator leaves the field unchanged.
            validator?.init(getTextField())
        }
    }
}
