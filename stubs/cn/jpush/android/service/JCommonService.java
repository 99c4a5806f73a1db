// Stand-in for JPush/JCore (cn.jpush.android.service), not served on Maven Central: the service the
// app subclasses; there is no push connection to keep, so it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
