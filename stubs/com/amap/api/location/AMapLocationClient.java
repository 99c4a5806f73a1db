// Stand-in for AMap location (com.amap.api.location). There is no positioning service here: each
// startLocation reports one failed location (error code 13), so the app falls back to its IP lookup.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {}

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) {}

    public void disableBackgroundLocation(boolean removeNotification) {}

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (!started || listener == null) return;
            AMapLocation location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no positioning service");
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() { started = false; }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
