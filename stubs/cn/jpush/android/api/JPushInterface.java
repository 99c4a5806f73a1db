// Stand-in for JPush (cn.jpush.android.api), not served on Maven Central. There is no push server:
// init only records the context; deliverNotification hands a notification to the receivers that
// the manifest registers for "cn.jpush.android.intent.RECEIVER_MESSAGE", as JPush would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import cn.jpush.android.service.JPushMessageReceiver;
import java.util.ArrayList;
import java.util.List;

public class JPushInterface {
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    private static Context appContext;

    public static void setDebugMode(boolean debug) {}

    /**
     * Only stores the application context; unlike JPush, nothing registers with a push server.
     */
    public static void init(Context context) { appContext = context.getApplicationContext(); }

    /**
     * Always reports success (error code 0) with the given alias, without the server round trip
     * JPush makes.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        post(context, r -> r.onAliasOperatorResult(context, new JPushMessage(sequence, 0, alias)));
    }

    public static void deleteAlias(Context context, int sequence) {
        post(context, r -> r.onAliasOperatorResult(context, new JPushMessage(sequence, 0, null)));
    }

    /** Delivers the notification as arrived, then, when opened is true, as opened (tapped). */
    public static void deliverNotification(Context context, NotificationMessage message, boolean opened) {
        post(context, r -> {
            r.onNotifyMessageArrived(context, message);
            if (opened) r.onNotifyMessageOpened(context, message);
        });
    }

    private interface Call { void run(JPushMessageReceiver receiver); }

    private static void post(Context context, Call call) {
        List<JPushMessageReceiver> receivers = receivers(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (JPushMessageReceiver r : receivers) call.run(r);
        });
    }

    /**
     * Each call makes fresh instances of the manifest receivers through their no-argument
     * constructors, skipping any that fail, instead of the system delivering a broadcast.
     */
    private static List<JPushMessageReceiver> receivers(Context context) {
        Context ctx = appContext != null ? appContext : context.getApplicationContext();
        List<JPushMessageReceiver> list = new ArrayList<>();
        Intent intent = new Intent(ACTION_RECEIVER_MESSAGE).setPackage(ctx.getPackageName());
        for (ResolveInfo info : ctx.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                Object r = Class.forName(info.activityInfo.name, true, ctx.getClassLoader()).getDeclaredConstructor().newInstance();
                if (r instanceof JPushMessageReceiver) list.add((JPushMessageReceiver) r);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return list;
    }
}
