/*
 * Constants naming the app's sounds, each usable where a SoundEvent is expected.
 */
package com.galmerex.addongame61.music;

public enum MySoundEvent implements SoundEvent {
    BUTTON_CLICK,
    BACKGROUND;
}
