/*
 * Checks that startApp leaves the splash finishing, the menu's preview button on screen and the
 * music playing.
 */
package com.galmerex.addongame61;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SplashActivityTest extends AppTest {
    @Test
    public void splashShowsItsAdThenStartsTheMenuAndFinishes() {
        MainActivity main = startApp();

        assertTrue(splash.isFinishing());
        assertTrue(main.findViewById(R.id.llPreview).isShown());
        assertTrue(music.isPlaying());
    }
}
