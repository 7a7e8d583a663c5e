package com.galmerex.addongame61;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as a user does, from SplashActivity through its ad to the menu, with the host
 * playing any media (Robolectric's MediaPlayer needs to be told the length of what it plays).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MediaPlayer music;
    protected SplashActivity splash;
    protected ActivityController<MainActivity> menu;

    @Before
    public void hostMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music = player);
    }

    protected MainActivity startApp() {
        splash = Robolectric.setupActivity(SplashActivity.class);
        idle();
        menu = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        return menu.get();
    }

    /** Taps a menu button and brings up the screen it starts, the menu going to the back. */
    protected <T extends Activity> ActivityController<T> open(int button, Class<T> screen) {
        menu.get().findViewById(button).performClick();
        ActivityController<T> opened = Robolectric.buildActivity(screen, shadowOf(menu.get()).getNextStartedActivity()).setup();
        menu.pause().stop();
        return opened;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
