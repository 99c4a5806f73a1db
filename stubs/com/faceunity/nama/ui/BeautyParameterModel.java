// Stand-in for the FaceUnity beauty module (com.faceunity.nama, demo module, not served): the beauty settings in force, read by
// FURenderer and FaceUnityView: the chosen filter, each filter's level (key STR_FILTER_LEVEL + filter name)
// and the other beauty parameters by control id.
package com.faceunity.nama.ui;

import com.faceunity.nama.entity.Filter;
import com.faceunity.nama.ui.enums.FilterEnum;

import java.util.HashMap;
import java.util.Map;

public class BeautyParameterModel {
    public static final String STR_FILTER_LEVEL = "FilterLevel_";
    public static Map<String, Float> sFilterLevel = new HashMap<>();
    public static Filter sFilter = FilterEnum.origin.create();
    public static final Map<Integer, Float> sBeautyParams = new HashMap<>();

    public static void setValue(int checkId, float value) {
        sBeautyParams.put(checkId, value);
    }

    public static float getFilterLevel() {
        Float level = sFilterLevel.get(STR_FILTER_LEVEL + sFilter.getName());
        return level == null ? 0f : level;
    }
}
