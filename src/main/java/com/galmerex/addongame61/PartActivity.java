/*
 * Shows a full-screen list of fifteen downloadable items plus a back control, and copies the
 * chosen bundled asset into the public Downloads folder. The first item copies as soon as it is
 * tapped. The others open showAlert's confirm dialog, whose download control copies the asset and
 * then starts a rewarded ad through showAd. The activity registers itself as the ad manager's
 * reward listener, but the copy has already finished by then, so the file does not depend on how
 * the ad ends. Sounds and music use the sound manager reached via MainActivity.mParent, and the
 * back field tells onStop whether to pause the music.
 */
package com.galmerex.addongame61;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galmerex.addongame61.music.MySoundEvent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implements the reward listener so showAd can hand this instance to the shared ad manager. The
 * callbacks arrive only after that registration.
 */
public class PartActivity extends AppCompatActivity implements AdUnityManager.AdRewardListener{

    /**
     * Each llPartN row is bound in onCreate to the view with the matching id, and its listener
     * names asset partN with its own extension.
     */
    private LinearLayout llPart1;
    private LinearLayout llPart2;
    private LinearLayout llPart3;
    private LinearLayout llPart4;
    private LinearLayout llPart5;
    private LinearLayout llPart6;
    private LinearLayout llPart7;
    private LinearLayout llPart8;
    private LinearLayout llPart9;
    private LinearLayout llPart10;
    private LinearLayout llPart11;
    private LinearLayout llPart12;
    private LinearLayout llPart13;
    private LinearLayout llPart14;
    private LinearLayout llPart15;



    private LinearLayout llBack;
    /**
     * Becomes 1 only when the back control is pressed and is never cleared. From then on onStop
     * leaves the music running.
     */
    private int back = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar in sticky immersive mode, makes the window full screen and
        // keeps the display on while this screen is visible.
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_part);
        // All sixteen ids must exist in activity_part. A missing id gives null, and the matching
        // setOnClickListener call below would throw during onCreate.
        llBack = findViewById(R.id.llBack);
        llPart1 = findViewById(R.id.llPart1);
        llPart2 = findViewById(R.id.llPart2);
        llPart3 = findViewById(R.id.llPart3);
        llPart4 = findViewById(R.id.llPart4);
        llPart5 = findViewById(R.id.llPart5);
        llPart6 = findViewById(R.id.llPart6);
        llPart7 = findViewById(R.id.llPart7);
        llPart8 = findViewById(R.id.llPart8);
        llPart9 = findViewById(R.id.llPart9);
        llPart10 = findViewById(R.id.llPart10);
        llPart11 = findViewById(R.id.llPart11);
        llPart12 = findViewById(R.id.llPart12);
        llPart13 = findViewById(R.id.llPart13);
        llPart14 = findViewById(R.id.llPart14);
        llPart15 = findViewById(R.id.llPart15);



        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // The flag is set before onBackPressed so that onStop, which runs after the
                // activity finishes, already sees it.
                back = 1;
                onBackPressed();
            }
        });
        llPart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // The first item bypasses the confirm dialog and the rewarded ad and copies at
                // once.
                copyAssetToFile(
                        "part1.mcpack",
                        getFilesDir() + "/part1.mcpack");
            }
        });
        llPart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // Items 2 to 15 go through showAlert, so each copy waits for confirmation and is
                // followed by a rewarded ad.
                showAlert(
                        "part2.mcpack",
                        getFilesDir() + "/part2.mcpack");
            }
        });
        llPart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // Extensions differ per item (.mcpack, .mcworld, .mcaddon), and each name is
                // passed unchanged to become the end of the saved file's name.
                showAlert(
                        "part3.mcworld",
                        getFilesDir() + "/part3.mcworld");
            }
        });
        llPart4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part4.mcaddon",
                        getFilesDir() + "/part4.mcaddon");
            }
        });
        llPart5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part5.mcworld",
                        getFilesDir() + "/part5.mcworld");
            }
        });
        llPart6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part6.mcpack",
                        getFilesDir() + "/part6.mcpack");
            }
        });
        llPart7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part7.mcworld",
                        getFilesDir() + "/part7.mcworld");
            }
        });
        llPart8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part8.mcworld",
                        getFilesDir() + "/part8.mcworld");
            }
        });
        llPart9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part9.mcaddon",
                        getFilesDir() + "/part9.mcaddon");
            }
        });
        llPart10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part10.mcaddon",
                        getFilesDir() + "/part10.mcaddon");
            }
        });
        llPart11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part11.mcpack",
                        getFilesDir() + "/part11.mcpack");
            }
        });
        llPart12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part12.mcaddon",
                        getFilesDir() + "/part12.mcaddon");
            }
        });
        llPart13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part13.mcpack",
                        getFilesDir() + "/part13.mcpack");
            }
        });
        llPart14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part14.mcpack",
                        getFilesDir() + "/part14.mcpack");
            }
        });
        llPart15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "part15.mcaddon",
                        getFilesDir() + "/part15.mcaddon");
            }
        });
    }

    /**
     * The listener is set and the loading dialog shown before the ad is requested, so reward
     * callbacks for this ad are delivered to this activity and have a dialog to dismiss.
     */
    private void showAd() {
        MainActivity.adManager.setListener(PartActivity.this);
        MainActivity.adManager.showLoadingDialogue(PartActivity.this);
        // By this point the download handler has already copied the asset, so showing the ad
        // cannot block or undo the file.
        MainActivity.adManager.showRewardAd();
    }

    /**
     * Runs on the UI thread, where the click handlers call it, so the block executes immediately
     * instead of being queued. The saved file goes to the public Downloads directory as the
     * millisecond time followed directly by the asset name. A time of 1234 and part3.mcworld give
     * Downloads/1234part3.mcworld, so each download makes a new file.
     */
    private void copyAssetToFile(String fileNameInAssets, String outputFilePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PartActivity.this, "Downloading...", Toast.LENGTH_SHORT).show();
                // Copies that start within the same millisecond produce the same name, and the
                // later FileOutputStream truncates the earlier file.
                long time = System.currentTimeMillis();
                // Both streams are closed on every path, a failed copy included.
                try (// Mở InputStream từ assets
                     InputStream inputStream = getAssets().open(fileNameInAssets);
                     // Tạo OutputStream đến file đích
                     OutputStream outputStream = new FileOutputStream(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +"/" +time +fileNameInAssets)) {
                    // Đọc từ inputStream và ghi vào outputStream
                    byte[] buffer = new byte[1024];
                    int length = 0;
                    // The loop stops when read returns -1 at end of stream. With a 1024-byte
                    // buffer, a 3000-byte asset is written in chunks of 1024, 1024 and 952.
                    while ((length = inputStream.read(buffer)) > 0) {
                        Log.e("abc", "========== total==1================="+length);
                        outputStream.write(buffer, 0, length);
                    }
                    // The loop only exits on -1, so this value is the end marker and not a size.
                    Log.e("abc", "========== total==================="+length);
                    // Đóng InputStream và OutputStream
                    inputStream.close();
                    // The streams are flushed and closed before the success toast, so the file is
                    // whole when success is shown. The try's own close afterwards has nothing left
                    // to release.
                    outputStream.flush();
                    outputStream.close();

                    // Shown only when the whole asset was copied without an exception.
                    Toast.makeText(PartActivity.this, "Download Successfully", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    // Covers a missing asset, an unwritable destination or a failing write alike.
                    // The toast shows the exception message, and bytes already written stay in the
                    // file.
                    Log.e("abc", "=========IOException==================="+e);
                    Toast.makeText(PartActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    // Xử lý nếu có lỗi xảy ra
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Music resumes only when the screen comes back after being stopped. This mirrors the
        // conditional pause in onStop.
        MainActivity.mParent.getSoundManager().resumeMusic();
        Log.e("abc", "=========onRestart==============");

    }
    @Override
    protected void onStop() {
        super.onStop();
        // Music is paused only if the screen stops without leaving, by neither the in-screen back
        // button nor the system back key, whose finish resumes the previous screen's music first.
        if(back == 0 && !isFinishing()) {
            MainActivity.mParent.getSoundManager().pauseMusic();
        }
        Log.e("abc", "======onStop=================");
    }


    /**
     * Called by the ad manager when a rewarded ad is completed. Nothing is done here, because the
     * asset was copied before showAd ran.
     */
    @Override
    public void onEarnReward() {

    }

    /**
     * Called when the reward is not earned. The already copied file is left as it is.
     */
    @Override
    public void onLossReward() {

    }

    /**
     * Inflates dialog_notify into a dialog that the back key and outside touches cannot cancel.
     * Its transparent background lets only the layout's own shapes show, and immersive flags keep
     * the navigation bar hidden. Either control dismisses it, and only download continues to the
     * copy and the ad.
     */
    private void showAlert(String fileNameInAssets, String outputFilePath){
        View view = LayoutInflater.from(PartActivity.this).inflate(R.layout.dialog_notify, null, false);
        final AlertDialog confirmDialog = new AlertDialog.Builder(PartActivity.this).create();
        confirmDialog.setView(view);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        LinearLayout llDownload = view.findViewById(R.id.llDownload);
        LinearLayout llCancel = view.findViewById(R.id.llCancel);

        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // Dismissing first keeps the dialog from staying on screen under the toast and the
                // ad's loading dialog.
                confirmDialog.dismiss();
                // Copies synchronously, so the file exists, or the error toast is queued, before
                // showAd registers the listener and requests the ad.
                copyAssetToFile(fileNameInAssets, outputFilePath);
                showAd();
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();
    }
}
