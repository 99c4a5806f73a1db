// Stand-in for MMKV (com.tencent.mmkv), whose native library cannot load on the JVM: a key-value
// store kept in memory and written through to <filesDir>/mmkv/mmkv.default (a properties file).
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Unlike the memory-mapped native store, every write rewrites the whole properties file through a
 * .tmp file and a rename, and the write reports false if that fails.
 */
public class MMKV {
    private static MMKV defaultInstance;
    private final Properties values = new Properties();
    private final File file;

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        defaultInstance = new MMKV(new File(dir, "mmkv.default"));
        return dir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return defaultInstance;
    }

    private synchronized boolean put(String key, Object value) {
        values.setProperty(key, String.valueOf(value));
        return save();
    }

    private synchronized boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) {
        if (value == null) { removeValuesForKeys(new String[]{key}); return true; }
        return put(key, value);
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    /**
     * Values are kept as text, so a key that is missing or that holds a value of another type
     * gives the default; for example, "true" read as an int gives defaultValue.
     */
    public synchronized int decodeInt(String key, int defaultValue) {
        try { return Integer.parseInt(values.getProperty(key)); } catch (RuntimeException e) { return defaultValue; }
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        try { return Long.parseLong(values.getProperty(key)); } catch (RuntimeException e) { return defaultValue; }
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        try { return Double.parseDouble(values.getProperty(key)); } catch (RuntimeException e) { return defaultValue; }
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) values.remove(key);
        save();
    }
}
