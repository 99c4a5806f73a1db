// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served on Maven Central: accepts the
// design size settings; screens are not rescaled.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) { return this; }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) { return this; }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) { return this; }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) { return this; }
}
