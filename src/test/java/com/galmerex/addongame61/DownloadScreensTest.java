/*
 * Checks the Add-ons and Bonus Mods screens opened from the menu: tapping a row copies a bundled
 * asset into the public Downloads directory, either at once or after a confirm dialog, and a
 * confirmed copy is followed by a loading dialog and an ad. Each test starts the app in its
 * @Before, opens one screen with open(), clicks a row and then checks the single saved file byte
 * for byte against the asset. assertSavedCopyOf expects exactly one file, so each test must begin
 * with an empty Downloads directory.
 */
package com.galmerex.addongame61;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

/** The Add-ons (PartActivity) and Bonus Mods (ModActivity) screens, as the menu opens them. */
public class DownloadScreensTest extends AppTest {
    /**
     * Resolved once per test, since JUnit 4 builds a new instance of the class for each test
     * method.
     */
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    @Before
    public void openMenu() {
        startApp();
    }

    @Test
    public void firstAddOnRowCopiesItsFileAtOnce() throws Exception {
        Activity part = open(R.id.llAddons, PartActivity.class).get();
        part.findViewById(R.id.llPart1).performClick();

        // Row 1 shows no confirm dialog; its copy is already on disk when the click returns.
        assertSavedCopyOf("part1.mcpack");
        assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedAddOnIsCopiedThenTheRewardedAdRuns() throws Exception {
        Activity part = open(R.id.llAddons, PartActivity.class).get();
        part.findViewById(R.id.llPart3).performClick();
        // Row 3 shows a confirm dialog, and the file is only written once its download button is
        // clicked.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.llDownload).performClick();

        assertFalse(confirm.isShowing());
        assertSavedCopyOf("part3.mcworld");
        // After the confirm dialog closes, the latest dialog is the loading dialog that waits for
        // the ad.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Runs the main looper's tasks due within three seconds; the idle() after it runs what
        // those tasks posted, such as UnityAds callbacks, which are posted to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
        assertFalse(loading.isShowing());
        // music is the MediaPlayer caught by AppTest's create listener, and it must still be
        // playing after the ad completes.
        assertTrue(music.isPlaying());
    }

    @Test
    public void cancelledRowCopiesNothing() {
        Activity part = open(R.id.llAddons, PartActivity.class).get();
        part.findViewById(R.id.llPart2).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.llCancel).performClick();

        assertFalse(confirm.isShowing());
        // Cancelling must leave the directory empty, not holding a partial file.
        assertEquals(0, downloads.listFiles().length);
    }

    @Test
    public void confirmedBonusModIsCopiedThenAnInterstitialShows() throws Exception {
        Activity mod = open(R.id.llBonusMods, ModActivity.class).get();
        mod.findViewById(R.id.llMod7).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.llDownload).performClick();

        assertSavedCopyOf("mod7.7z");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Unlike the rewarded path, a single idle() without advancing the clock is enough to close
        // this loading dialog.
        idle();
        assertFalse(loading.isShowing());
        assertTrue(music.isPlaying());
    }

    private void assertSavedCopyOf(String asset) throws Exception {
        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        // The name must be digits followed by the asset name, with its dots escaped; for "mod7.7z"
        // the pattern is \d+mod7\.7z, which matches "42mod7.7z".
        assertTrue(saved[0].getName().matches("\\d+" + asset.replace(".", "\\.")));
        try (InputStream bundled = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
    }
}
