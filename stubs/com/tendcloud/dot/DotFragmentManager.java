// Stand-in for TalkingData auto-tracking (com.tendcloud.dot), an analytics service not served on Maven Central: listeners pass through untracked.
package com.tendcloud.dot;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

public class DotFragmentManager {
    public static void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {}

    public static void onVisibilityChangedToUser(Fragment fragment, boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {}
}
