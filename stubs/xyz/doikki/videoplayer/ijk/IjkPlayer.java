// Stand-in for DKPlayer's IJK module (xyz.doikki.android.dkplayer:player-ijk, not served; ijkplayer needs native libraries):
// plays through DKPlayer's served AndroidMediaPlayer (android.media.MediaPlayer).
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

public class IjkPlayer extends AndroidMediaPlayer {
    public IjkPlayer(Context context) {
        super(context);
    }
}
