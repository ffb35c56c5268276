package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for rm.com.audiowave:audiowave (not served): draws the raw bytes as vertical bars in the
 * theme's accent colour (or setWaveColor's), those left of the progress (0–100) in full colour and
 * the rest faded; a touch reports its start through onStartTracking, moves the progress and reports
 * it through onProgressChanged (with fromUser true) and, on release, onStopTracking.
 */
public class AudioWaveView extends View {
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] rawData = new byte[0];
    private float progress;
    private Function2<? super Float, ? super Boolean, Unit> onProgressChanged;
    private Function1<? super Float, Unit> onStartTracking;
    private Function1<? super Float, Unit> onStopTracking;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        // Unlike the library, which reads its own layout attributes such as wave colour, bar size
        // and spacing from attrs, this stub passes attrs only to View and always starts from the
        // theme accent colour.
        super(context, attrs);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        setWaveColor(accent.data);
    }

    public void setWaveColor(int color) {
        playedPaint.setColor(color);
        restPaint.setColor(color);
        restPaint.setAlpha(0x55);
        invalidate();
    }

    public void setRawData(byte[] data) {
        rawData = data == null ? new byte[0] : data;
        invalidate();
    }

    public byte[] getRawData() {
        return rawData;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, 100f));
        invalidate();
    }

    public void setOnProgressChanged(Function2<? super Float, ? super Boolean, Unit> listener) {
        onProgressChanged = listener;
    }

    public void setOnStartTracking(Function1<? super Float, Unit> listener) {
        onStartTracking = listener;
    }

    public void setOnStopTracking(Function1<? super Float, Unit> listener) {
        onStopTracking = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        if (width == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onStartTracking != null) {
                    onStartTracking.invoke(progress);
                }
                // falls through: the touch moves the progress
            case MotionEvent.ACTION_MOVE:
                setProgress(100f * event.getX() / width);
                if (onProgressChanged != null) {
                    onProgressChanged.invoke(progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (onStopTracking != null) {
                    onStopTracking.invoke(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (rawData.length == 0 || width == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Bar width and gap are fixed here at 2 dp and 1 dp, whereas the library lets a layout set
        // them through its attributes.
        float chunkWidth = 2 * density;
        float spacing = density;
        int chunks = (int) (width / (chunkWidth + spacing));
        float playedX = width * progress / 100f;
        for (int i = 0; i < chunks; i++) {
            // each bar shows the loudest byte of its share of the data
            int from = (int) ((long) i * rawData.length / chunks);
            int to = Math.max(from + 1, (int) ((long) (i + 1) * rawData.length / chunks));
            int peak = 0;
            for (int j = from; j < to && j < rawData.length; j++) {
                peak = Math.max(peak, Math.abs((int) rawData[j]));
            }
            float barHeight = Math.max(density, height * peak / 128f);
            float left = i * (chunkWidth + spacing);
            float top = (height - barHeight) / 2;
            canvas.drawRect(left, top, left + chunkWidth, top + barHeight, left < playedX ? playedPaint : restPaint);
        }
    }
}
