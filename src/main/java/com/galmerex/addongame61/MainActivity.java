/*
 * Home screen and owner of the app-wide objects. It publishes itself as mParent and creates the
 * sound manager, which starts background music, and the ad manager, which begins loading ads. Four
 * buttons open the preview, add-ons, mods and how-to screens; the how-to button also shows an
 * interstitial. A back flag keeps music playing while a child screen is open, and music pauses
 * when the app leaves for other reasons. Below API 33 it asks for storage write permission and, on
 * denial, offers a shortcut to the app's system settings.
 */
package com.galmerex.addongame61;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galmerex.addongame61.music.MySoundEvent;
import com.galmerex.addongame61.music.MySoundManager;
import com.galmerex.addongame61.music.SoundManager;

public class MainActivity extends AppCompatActivity {
    private LinearLayout llPreview, llAddons, llBonusMods,llHowTo;
    private LinearLayout tvExit;
    /**
     * Set in onCreate and read by the other activities and by AdUnityManager to reach the shared
     * sound manager.
     */
    public static MainActivity mParent;

    /**
     * Shared with ImageActivity, which shows interstitials through it.
     */
    public static AdUnityManager adManager;
    private SoundManager mSoundManager;
    private static final int PERMISSION_REQUEST_CODE = 123;
    /**
     * Set to 1 when a button opens another screen so onStop keeps the music playing; onRestart
     * sets it back to 0.
     */
    private int back =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);

        // Write permission is requested only below API 33; ImageActivity saves pictures to the
        // public Downloads folder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }

        }


        // Order matters: mParent and mSoundManager must be set before the next line plays sound
        // through mParent, and before the ad manager, whose callbacks also go through mParent.
        mParent = this;
        mSoundManager = new MySoundManager(this);
        mParent.getSoundManager().playSound(MySoundEvent.BACKGROUND);

        adManager = new AdUnityManager(MainActivity.this);

        llPreview = findViewById(R.id.llPreview);
        llAddons = findViewById(R.id.llAddons);
        llBonusMods = findViewById(R.id.llBonusMods);
        llHowTo = findViewById(R.id.llHowTo);
        tvExit = findViewById(R.id.tvExit);

        llPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                back =1;
                Intent intent = new Intent(MainActivity.this, ImageActivity.class);
                startActivity(intent);
            }
        });
        llAddons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                back =1;
                Intent intent = new Intent(MainActivity.this, PartActivity.class);
                startActivity(intent);
            }
        });
        llBonusMods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                back =1;
                Intent intent = new Intent(MainActivity.this, ModActivity.class);
                startActivity(intent);
            }
        });
        llHowTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                back =1;
                Intent intent = new Intent(MainActivity.this, HowToActivity.class);
                startActivity(intent);
                // Only this button also shows an interstitial; the call runs from this activity
                // after startActivity has been issued.
                adManager.showInterstitial(MainActivity.this);
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);
                // Uses the default back behavior; back stays 0 on this path, so onStop pauses the
                // music as the screen closes.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        back =0;
        mParent.getSoundManager().resumeMusic();
        Log.e("abc","====MainActivity=====onRestart==============");
    }

    @Override
    protected void onStop() {
        super.onStop();
       // Pauses only when the stop was not caused by opening a child screen, such as the app going
       // to the background or exiting.
       if (back==0)
       {
           mParent.getSoundManager().pauseMusic();
       }
        Log.e("abc","===MainActivity===onStop=================");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the music when the home screen is destroyed; the other screens use the same
        // sound manager through mParent.
        mParent.getSoundManager().unloadMusic();
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                //
                // WHEN THERE'S PROBLEM WITH THE STORAGE ACCESS PERMISSION
                //
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // An empty grantResults, as when the request is interrupted, counts as a
                    // denial. The dialog cannot be dismissed by back or outside taps, and Cancel
                    // only closes it.
                    new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.permissions_required))
                            .setMessage(getResources().getString(R.string.denied_permission))
                            .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The package URI carries this app's package name so the
                                    // settings action opens this app's own details page.
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", MainActivity.this.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            }).setCancelable(false).create().show();
                }
                break;
        }
    }

}
