// Stand-in for the FaceUnity beauty module (com.faceunity.nama, demo module, not served): the beauty panel, a slider for the
// chosen filter's level; it works once a renderer is set and tells the listener each change.
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.faceunity.nama.FURenderer;

public class FaceUnityView extends FrameLayout {
    public interface OnFaceBeautyChangeListener {
        void onFilterLevelChanged(String filterName, float level);
    }

    private final SeekBar filterLevel;
    private OnFaceBeautyChangeListener listener;

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        filterLevel = new SeekBar(context);
        filterLevel.setEnabled(false);
        filterLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                String name = BeautyParameterModel.sFilter.getName();
                BeautyParameterModel.sFilterLevel.put(BeautyParameterModel.STR_FILTER_LEVEL + name, progress / 100f);
                if (listener != null) listener.onFilterLevelChanged(name, progress / 100f);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {}

            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        addView(filterLevel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setModuleManager(FURenderer renderer) {
        filterLevel.setEnabled(renderer != null);
        filterLevel.setProgress(Math.round(BeautyParameterModel.getFilterLevel() * 100));
    }

    public void setFaceBeautyCallback(OnFaceBeautyChangeListener listener) {
        this.listener = listener;
    }
}
