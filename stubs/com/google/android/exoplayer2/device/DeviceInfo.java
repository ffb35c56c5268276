package com.google.android.exoplayer2.device;

/** Stand-in for ExoPlayer 2.14's DeviceInfo (not served): AudioPlayer only names the type. */
public final class DeviceInfo {
}
