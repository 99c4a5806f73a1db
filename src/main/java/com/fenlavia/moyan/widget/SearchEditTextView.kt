/*
 * Wraps a search text field and a clear icon in a FrameLayout, setting up the field from the
 * view's XML attributes (hint, enabled state, input type and maximum length). A text watcher shows
 * the clear icon only while the field holds text, and tapping the icon empties the field. Callers
 * read trimmed text, set text, or reach the inner EditText directly.
 */
package com.fenlavia.moyan.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.listener.BaseTextWatcher

class SearchEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var edSearch: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search_edittext, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SearchEditTextView)
        edSearch = findViewById(R.id.ed_search)
        val ivClean = findViewById<ImageView>(R.id.iv_clean_content)
        edSearch.hint = ta.getString(R.styleable.SearchEditTextView_hint)
        edSearch.isEnabled = ta.getBoolean(R.styleable.SearchEditTextView_enable, true)
        // Only the listed strings change the type; a missing or unknown value such as "phone"
        // falls back to plain text.
        edSearch.inputType = when (ta.getString(R.styleable.SearchEditTextView_inputType)) {
            "number" -> InputType.TYPE_CLASS_NUMBER
            "numberDecimal" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            "text" -> InputType.TYPE_CLASS_TEXT
            else -> InputType.TYPE_CLASS_TEXT
        }
        // When the attribute is absent, input is capped at 100 characters.
        val maxLength = ta.getInt(R.styleable.SearchEditTextView_maxLength, 100)
        edSearch.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // The background attribute is read but not applied
        ta.getResourceId(
            R.styleable.SearchEditTextView_background,
            R.drawable.shape_search_input
        )
        // All attribute reads happen before this call, since the typed array cannot be used after
        // it is recycled.
        ta.recycle()
        ivClean.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the icon again.
            edSearch.setText(null)
        }
        edSearch.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Until the first text change, the icon keeps whatever visibility the layout gives
                // it.
                ivClean.visibility =
                    if (editable?.length ?: 0 > 0) View.VISIBLE else View.GONE
            }
        })
    }


    fun getText(): String {
        // Surrounding whitespace is dropped, so "  tea " returns "tea" and a field of only spaces
        // returns an empty string.
        return edSearch.text.trim().toString()
    }

    fun getEdTextView(): EditText {
        return edSearch
    }

    fun setText(content: String?) {
        edSearch.setText(content)
    }
}
