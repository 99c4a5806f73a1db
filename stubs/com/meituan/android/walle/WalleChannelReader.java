// Stand-in for Walle (com.meituan.android.walle), not served on Maven Central: reads the channel
// that Walle writes into the APK Signing Block (ID 0x71777777, JSON {"channel": ...}); null when the
// APK has none.
package com.meituan.android.walle;

import android.content.Context;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class WalleChannelReader {
    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            long length = apk.length();
            int tail = (int) Math.min(length, 0xFFFF + 22);
            ByteBuffer end = read(apk, length - tail, tail);
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) if (end.getInt(i) == 0x06054b50) { eocd = i; break; }
            if (eocd < 0) return null;
            long cdOffset = end.getInt(eocd + 16) & 0xFFFFFFFFL;
            ByteBuffer footer = read(apk, cdOffset - 24, 24);
            if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) return null;
            long size = footer.getLong(0);
            ByteBuffer block = read(apk, cdOffset - size - 8, (int) size + 8);
            for (int p = 8; p + 12 <= block.capacity() - 24; ) {
                long len = block.getLong(p);
                int id = block.getInt(p + 8);
                if (id == 0x71777777) {
                    byte[] value = new byte[(int) len - 4];
                    block.position(p + 12);
                    block.get(value);
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                }
                p += 8 + (int) len;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws java.io.IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
