/*
 * Turns a double tap on a frame layout into a play or pause request, using the view's own
 * activated state to decide which comes next. The gesture detector sees every touch that reaches
 * this view.
 */
package eu.priberen.qmusics.ui.widgets.doubletap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.listener.PlaybackStateListener;
import app.player.PlayerState;

/**
 * A layer over the artwork: a double tap asks the listener to pause when the view is activated
 * (playing) and to play otherwise, with the tap's x position.
 */
public class DoubleTapView extends FrameLayout {
    private PlaybackStateListener listener;
    private final GestureDetector detector;

    public DoubleTapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming to this view;
                // without it no double tap would be detected.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Activation flips before the listener runs, so the state it reports is the new
                // one.
                setActivated(!isActivated());
                if (listener != null) {
                    listener.onPlaybackStateChanged(isActivated() ? PlayerState.PLAYING : PlayerState.PAUSED, (int) e.getX());
                }
                return true;
            }
        });
    }

    public void setOnActionListener(PlaybackStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A child that consumes a touch keeps it from reaching here.
        return detector.onTouchEvent(event);
    }
}
