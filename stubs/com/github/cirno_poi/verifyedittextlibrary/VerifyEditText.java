// Stand-in for VerifyEditText (com.github.cirno_poi.verifyedittextlibrary), not served on Maven
// Central: a row of one-digit boxes (6); typing moves to the next box, delete on an empty box goes
// back, and a full row is handed to the InputCompleteListener.
package com.github.cirno_poi.verifyedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerifyEditText extends LinearLayout {
    public interface InputCompleteListener {
        void inputComplete(VerifyEditText et, String content);
    }

    private static final int COUNT = 6;
    private InputCompleteListener listener;

    public VerifyEditText(Context context) { this(context, null); }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) return;
                    if (index < COUNT - 1) getChildAt(index + 1).requestFocus();
                    String content = getContent();
                    if (content.length() == COUNT && listener != null) listener.inputComplete(VerifyEditText.this, content);
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && box.length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public String getContent() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) sb.append(((EditText) getChildAt(i)).getText());
        return sb.toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) { this.listener = listener; }
}
