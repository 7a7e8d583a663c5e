package com.galmerex.addongame61.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Short keyed sounds play from a SoundPool; the background music is one looping MediaPlayer.
 */
public class SoundManager {

    private final Context mContext;

    private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(4).build();

    private final Map<SoundEvent, Sound> mSounds = new HashMap<>();

    private MediaPlayer mMusic;

    public SoundManager(Context context) {
        mContext = context;
    }

    public void loadSound(SoundEvent event, int resId) {
        mSounds.put(event, new Sound(mSoundPool.load(mContext, resId, 1)));
    }

    /**
     * A key that was never loaded plays nothing.
     */
    public void playSound(SoundEvent event) {
        Sound sound = mSounds.get(event);
        if (sound != null) {
            sound.play(mSoundPool);
        }
    }

    /**
     * Loads the raw resource as looping music and starts it.
     */
    public void loadMusic(int resId) {
        mMusic = MediaPlayer.create(mContext, resId);
        mMusic.setLooping(true);
        mMusic.start();
    }

    public void switchMusicState() {
        if (mMusic.isPlaying()) {
            mMusic.pause();
        } else {
            mMusic.start();
        }
    }

    public void pauseMusic() {
        mMusic.pause();
    }

    public void resumeMusic() {
        mMusic.start();
    }

    public void unloadMusic() {
        mMusic.release();
    }
}
