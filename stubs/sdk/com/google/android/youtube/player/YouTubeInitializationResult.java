/*
 * Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player
 * API 1.2, not served by Maven Central): why a player could not be made.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    INVALID_APPLICATION_SIGNATURE
}
