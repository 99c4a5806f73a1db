// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), not served on Maven
// Central: content set through setContent shows folded to a few lines; a click unfolds or folds
// it (unless the listener was set to handle clicks alone) and tells the listener.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends AppCompatTextView {
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int FOLDED_LINES = 4;
    private boolean expanded;
    private boolean needRealExpandOrContract = true;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context) { this(context, null); }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (needRealExpandOrContract) {
                expanded = !expanded;
                fold();
            }
            if (listener != null) listener.onClick(expanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
        });
    }

    private void fold() {
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }

    public void setContent(String content) {
        expanded = false;
        fold();
        setText(content);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        this.listener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }
}
