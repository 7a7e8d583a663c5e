/*
 * Shows a gallery of six drawables one at a time, with buttons for back, next and saving the
 * current picture. Next steps through the images in order, hides itself on the last one, and shows
 * an interstitial through MainActivity.adManager on every third press. The download button writes
 * the picture on screen as a PNG to the public Downloads folder. Music pauses on stop and resumes
 * on restart unless the user left with the back button.
 */
package com.galmerex.addongame61;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galmerex.addongame61.music.MySoundEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageActivity extends AppCompatActivity {
    private int[] images = new int[]{
            R.drawable.ss0,
            R.drawable.ss1,
            R.drawable.ss2,
                R.drawable.ss4,
            R.drawable.ss5,
            R.drawable.ss6
    };
    private String[] images_name = new String[]{
            "ss0",
            "ss1",
            "ss2",
                "ss4",
            "ss5",
            "ss6"
    };
    private ImageView ivImage;
    private int click = 0;
    private LinearLayout llBack, llNext, llDownload;
    /**
     * Counts Next presses starting at 1, so the interstitial check fires on the 3rd, 6th, 9th
     * press and so on.
     */
    private int Ad_click = 1;
    private int back = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_image);
        click = 0;
        llBack = findViewById(R.id.llBack);
        llNext = findViewById(R.id.llNext);
        llDownload = findViewById(R.id.llDownload);

        ivImage = findViewById(R.id.ivImage);
        // click always holds the index of the image on screen, which downloadImage also reads.
        ivImage.setImageResource(images[click]);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);

                // Keeps onStop from pausing music on this deliberate exit.
                back = 1;
                onBackPressed();
            }
        });
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);

                downloadImage();
                Log.e("abc","===========images[click]==============="+images[click]);
            }
        });
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // Last valid index; with six images this is 5.
                int size = images.length - 1;
                Log.e("abc", "============size===========" + size);
                // Checked before moving, so the ad also shows on a press that only hides the
                // button. For example, press 6 comes after index 5 is already showing, and
                // Ad_click is 6 at that point.
                if (Ad_click % 3 == 0) {
                    MainActivity.adManager.showInterstitial(ImageActivity.this);
                }
                Ad_click++;
                // Advances until index 5 is shown; the next press hides the button instead, so
                // click never goes past the end of images.
                if (click < size) {
                    click++;
                    ivImage.setImageResource(images[click]);
                } else {
                    llNext.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("abc", "===========onResume============");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MainActivity.mParent.getSoundManager().resumeMusic();
        Log.e("abc", "====ImageActivity=====onRestart==============");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses only when the screen stops without the back button and without finishing.
        if (back == 0 && !isFinishing()) {
            MainActivity.mParent.getSoundManager().pauseMusic();
        }
        Log.e("abc", "===ImageActivity===onStop=================");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The cast requires every entry of images to resolve to a BitmapDrawable. The file name uses
     * the current time in milliseconds, as image<millis>.png, so saves made in different
     * milliseconds get different names.
     */
    private void downloadImage() {
        //get drawable from array
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(this, images[click]);
        Bitmap bitmap = drawable.getBitmap();

        //get date and time for naming the image
        long dateAndTime = System.currentTimeMillis();
        String imageName = "image" + dateAndTime + ".png";

        Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show();
        //build the target path in the public Download folder
        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + imageName;
        File file = new File(imagePath);
        try {
            // createNewFile returns false rather than failing when the file already exists, and
            // the stream then overwrites it. Any IOException from creating or writing the file is
            // shown as a toast with its message.
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            //compress image into png format
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            Toast.makeText(this, "File Downloaded Successfully", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
