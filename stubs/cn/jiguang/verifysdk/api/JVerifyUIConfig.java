// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central: look of the sign-in page, which the stand-in never shows.
package cn.jiguang.verifysdk.api;

import android.view.View;

public class JVerifyUIConfig {
    public static class Builder {
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) { return this; }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) { return this; }

        public JVerifyUIConfig build() { return new JVerifyUIConfig(); }
    }
}
