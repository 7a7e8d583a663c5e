/*
 * Marker type with no members, so enums such as MySoundEvent can act as sound keys.
 */
package com.galmerex.addongame61.music;

public interface SoundEvent {
}
