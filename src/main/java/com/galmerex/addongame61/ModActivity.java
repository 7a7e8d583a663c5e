/*
 * Shows a full-screen list of twelve downloadable items plus a back control, and saves the chosen
 * bundled asset into the public Downloads folder. The first item copies as soon as it is tapped.
 * The other eleven open showAlert's confirm dialog, whose download control runs copyAssetToFile
 * and then asks the shared ad manager for an interstitial. Click sounds and background music go
 * through the sound manager reached via MainActivity.mParent, so that object must exist before
 * this screen is used. The back field links the back control to onStop and decides whether music
 * is paused when the screen stops.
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

public class ModActivity extends AppCompatActivity {

    /**
     * Each llModN row is bound in onCreate to the view with the matching id. Its listener names
     * asset modN with its own extension, and the rows hold no other state.
     */
    private LinearLayout llMod1;
    private LinearLayout llMod2;
    private LinearLayout llMod3;
    private LinearLayout llMod4;
    private LinearLayout llMod5;
    private LinearLayout llMod6;
    private LinearLayout llMod7;
    private LinearLayout llMod8;
    private LinearLayout llMod9;
    private LinearLayout llMod10;
    private LinearLayout llMod11;
    private LinearLayout llMod12;

    private LinearLayout llBack;
    /**
     * Set to 1 only by the back control and never reset, so once it is set onStop skips pausing
     * for the rest of this instance.
     */
    private int back = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sticky immersive mode hides the navigation bar, the full-screen flag covers the status
        // bar, and the screen stays on while this activity is visible.
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_mod);
        // Every id looked up here must exist in activity_mod. A missing one gives null, and the
        // setOnClickListener call that follows would throw during onCreate.
        llBack = findViewById(R.id.llBack);
        llMod1 = findViewById(R.id.llMod1);
        llMod2 = findViewById(R.id.llMod2);
        llMod3 = findViewById(R.id.llMod3);
        llMod4 = findViewById(R.id.llMod4);
        llMod5 = findViewById(R.id.llMod5);
        llMod6 = findViewById(R.id.llMod6);
        llMod7 = findViewById(R.id.llMod7);
        llMod8 = findViewById(R.id.llMod8);
        llMod9 = findViewById(R.id.llMod9);
        llMod10 = findViewById(R.id.llMod10);
        llMod11 = findViewById(R.id.llMod11);
        llMod12 = findViewById(R.id.llMod12);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // The flag is set before onBackPressed so that the onStop that follows finishing
                // already sees it and leaves the music playing.
                back = 1;
                onBackPressed();
            }
        });
        llMod1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // Unlike rows 2 to 12, the first item skips the confirm dialog and the
                // interstitial and copies at once.
                copyAssetToFile(
                        "mod1.mcpack",
                        getFilesDir() + "/mod1.mcpack");
            }
        });
        llMod2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // Rows 2 to 12 pass the asset name and a path to showAlert, and nothing is copied
                // until the dialog's download control is pressed.
                showAlert(
                        "mod2.mcaddon",
                        getFilesDir() + "/mod2.mcaddon");
            }
        });
        llMod3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "mod3.mcaddon",
                        getFilesDir() + "/mod3.mcaddon");
            }
        });
        llMod4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "mod4.mcpack",
                        getFilesDir() + "/mod4.mcpack");
            }
        });
        llMod5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "mod5.mcpack",
                        getFilesDir() + "/mod5.mcpack");
            }
        });
        llMod6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "mod6.mcpack",
                        getFilesDir() + "/mod6.mcpack");
            }
        });
        llMod7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // Assets carry different extensions (.mcpack, .mcaddon, .7z, .mcworld). The name
                // is passed unchanged and becomes the end of the saved file's name.
                showAlert(
                        "mod7.7z",
                        getFilesDir() + "/mod7.7z");
            }
        });
        llMod8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "mod8.mcaddon",
                        getFilesDir() + "/mod8.mcaddon");
            }
        });
        llMod9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "mod9.mcaddon",
                        getFilesDir() + "/mod9.mcaddon");
            }
        });
        llMod10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "mod10.mcaddon",
                        getFilesDir() + "/mod10.mcaddon");
            }
        });
        llMod11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "mod11.7z",
                        getFilesDir() + "/mod11.7z");
            }
        });
        llMod12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                showAlert(
                        "mod12.mcworld",
                        getFilesDir() + "/mod12.mcworld");
            }
        });
    }

    /**
     * Called from click handlers on the UI thread, so runOnUiThread runs the block immediately and
     * the whole read and write happens there, toasts included. The destination joins the public
     * Downloads directory, the current time in milliseconds and the asset name with no separator.
     * For example, a time of 1234 and mod2.mcaddon give Downloads/1234mod2.mcaddon, so repeated
     * downloads create new files instead of replacing earlier ones.
     */
    private void copyAssetToFile(String fileNameInAssets, String outputFilePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ModActivity.this, "Downloading...", Toast.LENGTH_SHORT).show();
                // Two copies started in the same millisecond would get the same name, and the
                // second would truncate and overwrite the first.
                long time = System.currentTimeMillis();
                // Both streams are closed on every path, a failed copy included.
                try (// Mở InputStream từ assets
                     InputStream inputStream = getAssets().open(fileNameInAssets);
                     // Tạo OutputStream đến file đích
                     OutputStream outputStream = new FileOutputStream(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +"/" +time +fileNameInAssets)) {
                    // Đọc từ inputStream và ghi vào outputStream
                    byte[] buffer = new byte[1024];
                    int length = 0;
                    // Each read returns up to 1024 bytes, and -1 at end of stream, which ends the
                    // loop. A 2500-byte asset is written as 1024, 1024 and 452 bytes.
                    while ((length = inputStream.read(buffer)) > 0) {
                        Log.e("abc", "========== total==1================="+length);
                        outputStream.write(buffer, 0, length);
                    }
                    // After the loop length is -1, the end marker, so this line logs that marker
                    // rather than a byte count.
                    Log.e("abc", "========== total==================="+length);
                    // Đóng InputStream và OutputStream
                    inputStream.close();
                    // Closing here, before the success toast, means the file is complete when
                    // success is reported. The automatic close at the end of the try then finds
                    // the streams already closed.
                    outputStream.flush();
                    outputStream.close();
                    Log.e("abc", "========== customProgressDialog==================="+length);

                    // Reached only if every read and write succeeded.
                    Toast.makeText(ModActivity.this, "Download Successfully", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    // Any IOException lands here, whether from a missing asset, an unwritable
                    // destination or a failed write. The user sees the exception's message, and a
                    // partly written file stays where it was created.
                    Log.e("abc", "=========IOException==================="+e);
                    Toast.makeText(ModActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    // Xử lý nếu có lỗi xảy ra
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Pairs with the pause in onStop: music resumes when the user comes back to this screen
        // after it was stopped.
        MainActivity.mParent.getSoundManager().resumeMusic();
        Log.e("abc", "=========onRestart==============");

    }
    @Override
    protected void onStop() {
        super.onStop();
        // Pauses only when the screen stops without leaving, by neither back button nor the
        // system back key, whose finish resumes the previous screen's music before this runs.
        if(back == 0 && !isFinishing()) {
            MainActivity.mParent.getSoundManager().pauseMusic();
        }
        Log.e("abc", "======onStop=================");
    }


    /**
     * Builds a confirm dialog from dialog_notify with a transparent window background, so only the
     * layout's own shapes show. Immersive flags keep the navigation bar hidden while the dialog is
     * up. It cannot be cancelled by the back key or an outside touch, so it closes only through
     * its two controls. Both controls dismiss it, and only download goes on to copy the asset.
     */
    private void showAlert(String fileNameInAssets, String outputFilePath){
        View view = LayoutInflater.from(ModActivity.this).inflate(R.layout.dialog_notify, null, false);
        final AlertDialog confirmDialog = new AlertDialog.Builder(ModActivity.this).create();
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
                confirmDialog.dismiss();
                // The copy runs to completion before the interstitial is requested, so its success
                // or error toast is queued first.
                copyAssetToFile(fileNameInAssets, outputFilePath);
                // adManager is a static field on MainActivity and must be set before this dialog
                // can be confirmed.
                MainActivity.adManager.showInterstitial(ModActivity.this);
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
