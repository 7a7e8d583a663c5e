package com.galmerex.addongame61.music;

import android.media.SoundPool;

public class Sound {

    /**
     * This is the minimum gap in milliseconds; a repeat within 50 ms is dropped, not queued.
     */
    private static final long MIN_TIMEOUT = 50;

    // ID возвращеный при загрузке звука из SoundPool
    private final int mSoundPoolId;

    // Время последнего проигрывания,
    // для предотвращения одновременного проигрывания одного звука
    private long mLastPlayTime;

    public Sound(final int soundPoolId) {
        mSoundPoolId = soundPoolId;
    }

    public void play(final SoundPool soundPool) {
        final long playTime = System.currentTimeMillis();

        // Предотвращаем одновременное/частое проигрывание звука
        if (playTime - mLastPlayTime > MIN_TIMEOUT) {
            mLastPlayTime = playTime;
            // Plays once at full volume on both channels, with priority 0 and normal rate.
            soundPool.play(mSoundPoolId, 1, 1, 0, 0, 1);
        }
    }
}
