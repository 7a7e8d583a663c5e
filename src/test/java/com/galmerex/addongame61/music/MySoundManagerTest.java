/*
 * Checks that building a MySoundManager alone creates looping music that is already playing, and
 * that switchMusicState toggles it while pauseMusic and resumeMusic pause it and start it again.
 */
package com.galmerex.addongame61.music;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MySoundManagerTest {
    private MediaPlayer music;

    @Test
    public void musicPlaysOnCreationAndFollowsSwitchPauseAndResume() {
        // Each source is given a 1000 ms length and no preparation delay so the player can start,
        // and the listener keeps the created player for the checks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music = player);
        SoundManager sounds = new MySoundManager(RuntimeEnvironment.getApplication());
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());

        sounds.switchMusicState();
        assertFalse(music.isPlaying());
        sounds.switchMusicState();
        assertTrue(music.isPlaying());

        sounds.pauseMusic();
        assertFalse(music.isPlaying());
        sounds.resumeMusic();
        assertTrue(music.isPlaying());
    }
}
