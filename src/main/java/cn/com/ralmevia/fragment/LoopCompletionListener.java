/*
 * When playback completes, rewinds the player to position 0 without starting it again, so the next
 * start plays from the beginning.
 */
package cn.com.ralmevia.fragment;

import android.media.MediaPlayer;

class LoopCompletionListener implements MediaPlayer.OnCompletionListener {

    final QrHomeFragment fragment;

    LoopCompletionListener(final QrHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
