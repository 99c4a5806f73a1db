// Stand-in for Boxing (com.bilibili.boxing), not served on Maven Central: reads the picked media
// from a picker's result intent.
package com.bilibili.boxing;

import android.content.Intent;
import com.bilibili.boxing.model.entity.BaseMedia;
import java.util.ArrayList;

public class Boxing {
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

    @SuppressWarnings("unchecked")
    public static ArrayList<BaseMedia> getResult(Intent data) {
        return data == null ? null : (ArrayList<BaseMedia>) data.getSerializableExtra(EXTRA_RESULT);
    }
}
