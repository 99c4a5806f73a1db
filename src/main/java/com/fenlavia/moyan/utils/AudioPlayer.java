/*
 * One shared instance holds one MediaRecorder and one MediaPlayer. startRecord writes a new
 * timestamped .m4a under the cache's record folder. stopRecord stops it, reads the file's length
 * and reports through the record callback. startPlay replaces any playback; its callback hears
 * true on a natural end or false when stopped. Every report goes through finish, which posts it to
 * the main looper.
 */
package com.fenlavia.moyan.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.fenlavia.moyan.App;

import java.io.File;

/**
 * Records voice messages (AAC, one file per recording; path and duration of the last one) and
 * plays one audio file at a time. Callbacks come on the main thread.
 */
public class AudioPlayer {

    public interface Callback {
        void onCompletion(Boolean success);
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private Callback recordCallback;
    private Callback playCallback;
    private String path;
    private int duration;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void startRecord(Callback callback) {
        // Recording and playback don't overlap: a clip still playing is stopped and its callback
        // hears false.
        stopPlay();
        recordCallback = callback;
        File dir = new File(App.getContext().getCacheDir(), "record");
        dir.mkdirs();
        // path is set before setup, so after a failed start getPath still names the new file while
        // getDuration gives 0.
        path = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        duration = 0;
        try {
            // A recorder left from a start without a stop is released before the new one is made.
            releaseRecorder();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            // Any setup failure drops the recorder and reports false.
            finish(recordCallback, false);
        }
    }

    public void stopRecord() {
        if (recorder == null) return;
        boolean ok;
        try {
            // stop() throws when nothing valid was recorded, as when it is called right after
            // start; that counts as failure with duration 0.
            recorder.stop();
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        releaseRecorder();
        duration = ok ? fileDuration(path) : 0;
        finish(recordCallback, ok);
    }

    public void startPlay(String filePath, Callback callback) {
        stopPlay();
        playCallback = callback;
        try {
            player = new MediaPlayer();
            player.setDataSource(filePath);
            // playCallback is cleared first so that stopPlay's own false report goes nowhere; the
            // captured callback then hears true.
            player.setOnCompletionListener(mp -> {
                playCallback = null;
                stopPlay();
                finish(callback, true);
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            // playCallback is already set, so a failed setup releases the player and reports false
            // through stopPlay.
            stopPlay();
        }
    }

    public void stopPlay() {
        if (player == null) return;
        try {
            player.stop();
        } catch (Exception ignored) {
        }
        player.release();
        player = null;
        // The callback is taken and cleared before posting, so each play reports at most once.
        Callback callback = playCallback;
        playCallback = null;
        finish(callback, false);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public String getPath() {
        return path;
    }

    /** Length of the last recording in ms. */
    public int getDuration() {
        return duration;
    }

    private void releaseRecorder() {
        if (recorder != null) recorder.release();
        recorder = null;
    }

    private static int fileDuration(String file) {
        // A throwaway player that only reads the length in ms, released in every case.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(file);
            mp.prepare();
            return mp.getDuration();
        } catch (Exception e) {
            return 0;
        } finally {
            mp.release();
        }
    }

    private void finish(Callback callback, boolean success) {
        if (callback != null) handler.post(() -> callback.onCompletion(success));
    }
}
