/*
 * Each play call goes through newPlayer, which releases the current player and builds a new one
 * that prepares asynchronously. Its prepared listener reports PREPARE and, when asked to start,
 * calls resume, which starts playback and the progress loop. Errors thrown during setup or
 * reported by the player release it and report ERROR.
 */
package com.fenlavia.moyan.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * One shared MediaPlayer for ring tones (assets, always played at once) and voice clips (URLs,
 * played when prepared unless setAutoPlay(false)). The callback gets the state and, for PROGRESS,
 * the percentage played.
 */
public class MediaPlayerHelper {

    public enum CallBackState { PREPARE, PROGRESS, COMPLETE, PAUSE, RESUME, ERROR }

    public interface MediaPlayerHelperCallBack {
        void onCallBack(CallBackState state, MediaPlayerHelper helper, Object... args);
    }

    private static final MediaPlayerHelper INSTANCE = new MediaPlayerHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean autoPlay = true;
    private MediaPlayerHelperCallBack callBack;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // The loop ends itself once playback pauses, completes or is released; resume posts it
            // again.
            if (player == null || !player.isPlaying()) return;
            int total = player.getDuration();
            // Integer percent, e.g. 45000 ms of 180000 gives 25; a duration of 0 or less gives 0.
            callBack(CallBackState.PROGRESS, total > 0 ? player.getCurrentPosition() * 100 / total : 0);
            handler.postDelayed(this, 200);
        }
    };

    public static MediaPlayerHelper getInstance() {
        return INSTANCE;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMediaPlayerHelperCallBack(MediaPlayerHelperCallBack callBack) {
        this.callBack = callBack;
    }

    public void playAsset(Context context, String name, boolean loop) {
        // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns, so
        // try-with-resources closes it here.
        try (AssetFileDescriptor fd = context.getAssets().openFd(name)) {
            MediaPlayer mp = newPlayer(loop, true);
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            callBack(CallBackState.ERROR);
        }
    }

    public void play(String url, boolean loop) {
        try {
            MediaPlayer mp = newPlayer(loop, autoPlay);
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            callBack(CallBackState.ERROR);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (!isPlaying()) return;
        player.pause();
        callBack(CallBackState.PAUSE);
    }

    public void resume() {
        // With autoPlay off, this is what first starts a prepared clip.
        if (player == null || player.isPlaying()) return;
        player.start();
        // post rather than run, so the first PROGRESS comes after RESUME's caller has returned.
        handler.post(progress);
        callBack(CallBackState.RESUME);
    }

    public void release() {
        handler.removeCallbacks(progress);
        if (player != null) player.release();
        player = null;
    }

    private MediaPlayer newPlayer(boolean loop, boolean start) {
        release();
        MediaPlayer mp = new MediaPlayer();
        mp.setLooping(loop);
        mp.setOnPreparedListener(p -> {
            callBack(CallBackState.PREPARE);
            if (start) resume();
        });
        mp.setOnCompletionListener(p -> {
            // A looping player does not report completion, so only a single pass reaches COMPLETE.
            handler.removeCallbacks(progress);
            callBack(CallBackState.COMPLETE);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            release();
            callBack(CallBackState.ERROR);
            // Returning true marks the error as handled, so the completion listener is not called
            // as well.
            return true;
        });
        // player is set before prepareAsync, so that release on a later call or an error finds it.
        player = mp;
        return mp;
    }

    private void callBack(CallBackState state, Object... args) {
        // args is empty for every state but PROGRESS, which carries the percentage.
        if (callBack != null) callBack.onCallBack(state, this, args);
    }
}
