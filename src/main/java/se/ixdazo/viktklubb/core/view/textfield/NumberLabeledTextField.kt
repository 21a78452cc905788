/*
 * Number variant of BaseLabeledTextField. It names its layout and the ids of its label, text field
 * and input layout, which the base class inflates and configures, and it binds an int validator to
 * the text field.
 */
package se.ixdazo.viktklubb.core.view.textfield

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator

class NumberLabeledTextField : BaseLabeledTextField {

    /**
     * These lookups only succeed after the base init has inflated the layout.
     */
    override fun getTextField(): TextField {
        return findViewById(R.id.textFieldAtNumberLabeledTextField)
    }

    override fun getLabel(): AppCompatTextView {
        return findViewById(R.id.labelAtNumberLabeledTextField)
    }

    override fun getTextInputLayout(): TextInputLayout {
        return findViewById(R.id.inputLayoutAtNumberLabeledTextField)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_number_labeled_text_field
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    class DecimalNumberLabeledTextFieldBindings {

        @BindingAdapter("valueValidator")
        fun BaseLabeledTextField.setValueValidator(
            validator: TextFieldIntValidator?
        ) {
            // Hands the text field to the given validator's init; with no validator bound, the
            // field is left unchanged.
            validator?.init(getTextField())
        }
    }
}
