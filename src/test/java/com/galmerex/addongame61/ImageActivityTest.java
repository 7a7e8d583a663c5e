/*
 * Opens the preview screen from the menu before each test, then checks paging through the pictures
 * with the next button and saving the current picture as a PNG in Downloads.
 */
package com.galmerex.addongame61;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class ImageActivityTest extends AppTest {
    private ImageActivity image;

    @Before
    public void openPreview() {
        startApp();
        image = open(R.id.llPreview, ImageActivity.class).get();
    }

    @Test
    public void nextWalksThePicturesThenHidesItselfWithAnInterstitialEveryThirdTap() {
        // The pictures in the order the screen must show them, index t being the one shown before
        // the t-th tap.
        int[] pictures = {R.drawable.ss0, R.drawable.ss1, R.drawable.ss2, R.drawable.ss4, R.drawable.ss5, R.drawable.ss6};
        ImageView picture = image.findViewById(R.id.ivImage);
        View next = image.findViewById(R.id.llNext);
        // Dialogs shown before paging began, so later counts are taken relative to this baseline.
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int tap = 0; tap <= 5; tap++) {
            assertEquals(pictures[tap], shadowOf(picture.getDrawable()).getCreatedFromResId());
            // Before tap index 3, three clicks have been made and one dialog has been added; after
            // the sixth click, checked below, there are two.
            assertEquals(dialogs + (tap >= 3 ? 1 : 0), ShadowDialog.getShownDialogs().size());
            next.performClick();
            idle();
        }
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
        assertTrue(music.isPlaying());
    }

    @Test
    public void downloadSavesThePictureAsAPngInDownloads() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        image.findViewById(R.id.llDownload).performClick();

        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("image\\d+\\.png"));
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // Arrays.copyOf pads a shorter file with zeros, so a file under four bytes fails here
        // instead of throwing.
        assertArrayEquals(png, Arrays.copyOf(Files.readAllBytes(saved[0].toPath()), 4));
        assertEquals("File Downloaded Successfully", ShadowToast.getTextOfLatestToast());
    }
}
