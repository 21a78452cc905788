/*
 * Plain text variant of BaseLabeledTextField, tied to its own layout ids, which adds two-way data
 * binding for the text attribute. The text adapter writes into the field. The textAttrChanged
 * adapter installs a watcher that notifies the binding on each change, and the binding then reads
 * the field's current text back through the inverse adapter as a String.
 */
package se.ixdazo.viktklubb.core.view.textfield

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.textfield.TextInputLayout
import se.ixdazo.viktklubb.R

class LabeledTextField: BaseLabeledTextField {

    override fun getTextField(): TextField {
        return findViewById(R.id.textFieldAtLabeledTextField)
    }

    override fun getLabel(): AppCompatTextView {
        return findViewById(R.id.labelAtLabeledTextField)
    }

    override fun getTextInputLayout(): TextInputLayout {
        return findViewById(R.id.inputLayoutAtLabeledTextField)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_labeled_text_field
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    class LabeledTextFieldBindings {

        @BindingAdapter("text")
        fun BaseLabeledTextField.setText(text: String?) {
            // Null becomes an empty string, and setTextFieldText ignores text equal to what the
            // field already shows.
            setTextFieldText(text ?: "")
        }

        @BindingAdapter("textAttrChanged")
        fun BaseLabeledTextField.onTextChanged(listener: InverseBindingListener?) {
            // No watcher is added for a null listener; otherwise every text change calls onChange,
            // which makes the binding read the value through getText.
            listener?.let {
                getTextField().addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) { }
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        listener.onChange()
                    }
                })
            }
        }

        companion object {
            /**
             * Declared static through the companion object, so the binding can call it without an
             * instance of this class.
             */
            @InverseBindingAdapter(attribute = "text", event = "textAttrChanged")
            @JvmStatic
            fun BaseLabeledTextField.getText() : String {
                return getTextField().text.toString()
            }
        }
    }
}
