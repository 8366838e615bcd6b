/* Stand-in for the circleprogress library (not served): a gauge that draws its progress (0..100) as an arc. */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Draws only the two arcs and ignores layout attributes, unlike the circleprogress library's
     * ArcProgress, which also draws its progress text inside.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(8, 8, getWidth() - 8, getHeight() - 8);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 135, 270, false, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawArc(bounds, 135, 270 * progress / 100f, false, paint);
    }
}
