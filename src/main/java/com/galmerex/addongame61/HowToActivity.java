/*
 * Shows a static full-screen how-to page with the screen kept on; its back button plays a click
 * and closes the page. The back flag tells onStop whether to pause the shared music, and onRestart
 * resumes it, all through MainActivity.mParent.
 */
package com.galmerex.addongame61;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galmerex.addongame61.music.MySoundEvent;

public class HowToActivity extends AppCompatActivity {
    private int back =0;
    private LinearLayout llBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_how_to);
        llBack= findViewById(R.id.llBack);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.mParent.getSoundManager().playSound(MySoundEvent.BUTTON_CLICK);

                // Marks the exit as deliberate so onStop leaves the music playing for the screen
                // being returned to.
                back=1;
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("abc","===========onResume============");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes music that onStop paused when the user returns to this page.
        MainActivity.mParent.getSoundManager().resumeMusic();
        Log.e("abc","====ImageActivity=====onRestart==============");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses only when the page stops without the back button and without finishing, as when
        // the app goes to the background.
        if (back==0 && !isFinishing())
        {
            MainActivity.mParent.getSoundManager().pauseMusic();
        }
        Log.e("abc","===ImageActivity===onStop=================");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
