// Stand-in for the ScratchView library (not served here): draws a cover over the views behind
// it, erases the cover under the finger, reports the revealed share and calls onRevealed once
// that share passes REVEAL_THRESHOLD; mask() covers the card again.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final float REVEAL_THRESHOLD = 0.5f;
    private static final int SAMPLE_STEP = 4;
    private static final int COVER_COLOR = Color.rgb(158, 158, 158);

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cover;
    private Canvas coverCanvas;
    private IRevealListener revealListener;
    private boolean revealed;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setStrokeWidth(12);
    }

    /** Width of the scratch stroke in dp. */
    public void setStrokeWidth(int widthDp) {
        erasePaint.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    public void mask() {
        revealed = false;
        if (cover != null) cover.eraseColor(COVER_COLOR);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cover = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        mask();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover != null) canvas.drawBitmap(cover, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cover == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                coverCanvas.drawPath(path, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reportReveal();
                break;
            default:
                return false;
        }
        return true;
    }

    private void reportReveal() {
        int cleared = 0, total = 0;
        for (int y = SAMPLE_STEP / 2; y < cover.getHeight(); y += SAMPLE_STEP) {
            for (int x = SAMPLE_STEP / 2; x < cover.getWidth(); x += SAMPLE_STEP) {
                total++;
                if (Color.alpha(cover.getPixel(x, y)) == 0) cleared++;
            }
        }
        float share = total == 0 ? 0 : (float) cleared / total;
        if (revealListener == null) return;
        revealListener.onRevealPercentChangedListener(this, share);
        if (!revealed && share >= REVEAL_THRESHOLD) {
            revealed = true;
            revealListener.onRevealed(this);
        }
    }
}
