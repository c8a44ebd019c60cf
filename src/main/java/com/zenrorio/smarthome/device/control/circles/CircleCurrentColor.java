/*
 * Both paints start as white fills. Each setter changes one paint and calls invalidate so the view
 * draws again. onDraw centres both circles, gives the outer one half the smaller side as its
 * radius and draws the inner one at 70% of that. The inner disc is drawn second, so it covers the
 * middle of the outer one and leaves a ring.
 */
package com.zenrorio.smarthome.device.control.circles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small circle showing a colour: a ring in the outside colour around a disc in the inside colour.
 */
public class CircleCurrentColor extends View {
    private final Paint paintOutside = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintInside = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleCurrentColor(Context context) {
        super(context);
        init();
    }

    public CircleCurrentColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleCurrentColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintOutside.setStyle(Paint.Style.FILL);
        paintInside.setStyle(Paint.Style.FILL);
        paintOutside.setColor(Color.WHITE);
        // Until a setter runs, both circles are white and the view shows one plain white disc.
        paintInside.setColor(Color.WHITE);
    }

    public void setOutsideColor(int color) {
        paintOutside.setColor(color);
        // Without invalidate, the new colour would only show at the next redraw caused by
        // something else.
        invalidate();
    }

    public void setInsideColor(int color) {
        paintInside.setColor(color);
        invalidate();
    }

    public int getOutsideColor() {
        return paintOutside.getColor();
    }

    public int getInsideColor() {
        return paintInside.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking the smaller half keeps the circle inside the view. For a 100×60 view, cx is 50,
        // cy is 30 and the radius is 30.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, paintOutside);
        // In that 100×60 view the inner radius is 21, which leaves a 9-pixel ring in the outside
        // colour.
        canvas.drawCircle(cx, cy, radius * 0.7f, paintInside);
    }
}
