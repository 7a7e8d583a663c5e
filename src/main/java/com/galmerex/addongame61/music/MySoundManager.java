/*
 * On construction, registers the button click effect under BUTTON_CLICK and the background music
 * track with the SoundManager base.
 */
package com.galmerex.addongame61.music;

import android.content.Context;

import com.galmerex.addongame61.R;

public class MySoundManager extends SoundManager {

    public MySoundManager(Context context) {
        super(context);

        loadSound(MySoundEvent.BUTTON_CLICK, R.raw.btn_click);
        loadMusic(R.raw.bg_sound);
    }
}
