/*
 * The Builder has no setFlags or setAllowedCapturePolicy here, so flags stay 0 and capture stays
 * allowed for all.
 */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.C;

/**
 * Stand-in for ExoPlayer 2.14's AudioAttributes (not served): built by its Builder, whose defaults
 * are the library's (no content type, media usage, capture by all).
 */
public final class AudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;

    private AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }

    public static final class Builder {
        private int contentType = C.CONTENT_TYPE_UNKNOWN;
        private int flags = 0;
        private int usage = C.USAGE_MEDIA;
        private int allowedCapturePolicy = C.ALLOW_CAPTURE_BY_ALL;

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(contentType, flags, usage, allowedCapturePolicy);
        }
    }
}
