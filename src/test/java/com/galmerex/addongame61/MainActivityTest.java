/*
 * Checks the menu screen: each button starts its screen, exit finishes the menu, a refused storage
 * permission leads to the app settings, and the music keeps playing through screen changes and
 * stops while the menu is in the background.
 */
package com.galmerex.addongame61;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {
    /** The menu's buttons, each beside the screen it opens. */
    private static final int[] BUTTONS = {R.id.llPreview, R.id.llAddons, R.id.llBonusMods, R.id.llHowTo};
    private static final Class<?>[] SCREENS = {ImageActivity.class, PartActivity.class, ModActivity.class, HowToActivity.class};

    private MainActivity main;

    @Before
    public void start() {
        main = startApp();
    }

    @Test
    public void menuButtonsStartTheirScreensAndHowToShowsAnInterstitial() {
        for (int i = 0; i < BUTTONS.length; i++) {
            main.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is matched with
            // its own start.
            assertEquals(SCREENS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // HowTo is the last button clicked, so the latest dialog is its loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        assertTrue(music.isPlaying());
    }

    @Test
    public void exitFinishesTheMenu() {
        main.findViewById(R.id.tvExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedStoragePermissionOffersTheAppSettings() {
        // The callback is called directly with a denied result; no real permission request is
        // made.
        main.onRequestPermissionsResult(123, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent must point at this app's own package.
        assertEquals(Uri.parse("package:com.galmerex.addongame61"), settings.getData());
    }

    /** Leaves each screen by its back button and by the system back key, the menu resuming before the screen stops. */
    @Test
    public void eachScreensBackReturnsToTheMenuWithTheMusicPlaying() {
        // The first pass leaves each screen by its back button and the second by the system back
        // key.
        for (boolean systemBack : new boolean[]{false, true}) {
            for (int i = 0; i < BUTTONS.length; i++) {
                // asSubclass is needed because SCREENS holds Class<?> and open() takes a Class of
                // some Activity type.
                ActivityController<? extends Activity> screen = open(BUTTONS[i], SCREENS[i].asSubclass(Activity.class));
                idle();
                assertTrue(music.isPlaying());

                if (systemBack) {
                    screen.get().onBackPressed();
                } else {
                    screen.get().findViewById(R.id.llBack).performClick();
                }
                assertTrue(screen.get().isFinishing());
                // Follows Android's order for a finishing screen: it pauses, the menu restarts and
                // resumes, and only then does the screen stop and get destroyed, so the check
                // below sees the music after all of those callbacks.
                screen.pause();
                menu.restart().start().resume();
                screen.stop().destroy();
                // The screen's name is the failure message, naming the screen that left the music
                // stopped.
                assertTrue(SCREENS[i].getSimpleName(), music.isPlaying());
            }
        }
    }

    @Test
    public void musicPausesInTheBackgroundAndPlaysAgainOnReturn() {
        // Stopping the menu must pause the music, and resuming it must start the same player
        // again.
        menu.pause().stop();
        assertFalse(music.isPlaying());
        menu.restart().start().resume();
        assertTrue(music.isPlaying());
    }
}
