/*
 * Draws a progress score out of 100 as a coloured arc over a grey ring. setProgress stores the
 * value and invalidates the view. onDraw then works out the oval and sweep from the view's current
 * size.
 */
package com.zennora.connectyq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zennora.connectyq.R;

/**
 * Draws a score from 0 to 100 as a ring: a grey track with the score's share of it in colour.
 */
public class CircularProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8dp in pixels, for example 24px at density 3; both paints share it so the
        // arc lies exactly over the track.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.menu_navi_check));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting the oval by half of it keeps the ring
        // inside the view.
        float inset = trackPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The sweep starts at -90 degrees, the top, and runs clockwise. Dividing by 100f keeps
        // fractions: 25 gives 90 degrees and 33 gives 118.8.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, progressPaint);
    }
}
