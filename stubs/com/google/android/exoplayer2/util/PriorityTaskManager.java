package w.f.b.b.o2;

/**
 * Stands for com.google.android.exoplayer2.util.PriorityTaskManager (ExoPlayer 2.14, not
 * served): AudioPlayer hands a new one to the player and calls nothing on it.
 */
public final class a0_2 {
}
