// Stand-in for EasyFloat (com.lzf.easyfloat), not served on Maven Central: one in-app float
// (ShowPattern.FOREGROUND) that is put on top of each resumed activity of the app, except the
// filtered ones, until dismiss().
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import java.util.Arrays;
import java.util.List;

public class EasyFloat {
    private static Builder current;

    public static Builder with(Context context) { return new Builder(context); }

    public static void dismiss() {
        if (current == null) return;
        current.detach();
        current.application.unregisterActivityLifecycleCallbacks(current);
        current = null;
    }

    public static class Builder implements Application.ActivityLifecycleCallbacks {
        final Application application;
        private View view;
        private List<Class<?>> filter = Arrays.asList();
        private int gravity;

        Builder(Context context) { application = (Application) context.getApplicationContext(); }

        public Builder setLayout(View view) { this.view = view; return this; }

        public Builder setFilter(Class<?>... classes) { filter = Arrays.asList(classes); return this; }

        /**
         * The pattern is ignored in this stub, unlike EasyFloat, where it decides when and where
         * the float is shown.
         */
        public Builder setShowPattern(ShowPattern pattern) { return this; }

        /**
         * The side pattern is ignored here, unlike EasyFloat, where it sets the edge the float
         * settles on after a drag.
         */
        public Builder setSidePattern(SidePattern pattern) { return this; }

        public Builder setGravity(int gravity) { this.gravity = gravity; return this; }

        /**
         * Ignored in this stub, unlike EasyFloat, where this gravity keeps the float aligned when
         * its size changes.
         */
        public Builder setLayoutChangedGravity(int gravity) { return this; }

        public void show() {
            dismiss();
            current = this;
            application.registerActivityLifecycleCallbacks(this);
        }

        void detach() {
            if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (view == null || filter.contains(activity.getClass())) return;
            detach();
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (view != null && view.getRootView() == activity.getWindow().getDecorView()) detach();
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
