/*
 * Plays one looping track through a single MediaPlayer. play_media creates the player lazily and
 * reuses it for start commands, broadcasts and resumes. kill_media_player releases the player, and
 * the next play builds a fresh one that starts from the beginning. The receiver registered in
 * onCreate is removed in onDestroy, so the two must stay paired.
 */
package com.vallelio.moamaochistan.Services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.vallelio.moamaochistan.Activities.MyActivity;
import com.vallelio.moamaochistan.R;

/**
 * Background music: plays raw/sound in a loop. Activities start and bind it (MyActivity.play_music)
 * and drive it through the LocalBinder; a Broadcast_PLAY_NEW_AUDIO broadcast (re)starts playback.
 */
public class PlayerService extends Service {
    private static final String TAG = "PlayerService";

    /**
     * One binder per service. getService returns this same instance, so bound activities call its
     * public methods directly.
     */
    private final IBinder binder = new LocalBinder();
    /**
     * Null before the first play and after kill_media_player. Every method checks for null before
     * using it.
     */
    private MediaPlayer mediaPlayer;

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    private final BroadcastReceiver playNewAudio = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            play_media();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(MyActivity.Broadcast_PLAY_NEW_AUDIO);
        // From Tiramisu, RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playNewAudio, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(playNewAudio, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        play_media();
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Creates the looping player on first use and starts it if it is not playing.
     */
    private void play_media() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, R.raw.sound);
                // MediaPlayer.create returns null when it fails. The field then stays null, so the
                // next call tries again.
                if (mediaPlayer == null) return;
                mediaPlayer.setLooping(true);
            }
            // The isPlaying check keeps repeated calls from restarting the track. After a pause,
            // start continues from the same point.
            if (!mediaPlayer.isPlaying()) mediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "play_media: " + e.getMessage());
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause_media() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    /**
     * Continues from the paused position; after kill_media_player it starts over.
     */
    public void resume_media() {
        play_media();
    }

    public void kill_media_player() {
        if (mediaPlayer != null) {
            try {
                // A player in an error state can throw here. The catch lets release still run.
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            // Clearing the field makes the next play_media build a new player.
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player before unregistering the receiver, so a late broadcast cannot
        // restart the music during teardown.
        kill_media_player();
        unregisterReceiver(playNewAudio);
        super.onDestroy();
    }
}
