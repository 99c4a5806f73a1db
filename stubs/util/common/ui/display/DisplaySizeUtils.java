// Stand-in for an unidentified display helper library (util.common.ui.display): dp to pixels.
package util.common.ui.display;

import android.content.res.Resources;

public class DisplaySizeUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
