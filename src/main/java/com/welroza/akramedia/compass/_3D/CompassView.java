package com.welroza.akramedia.compass._3D;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Compass dial for Frag3D. The dial turns with the heading so that K (kuzey) points north; the
 * orange needle points to the qibla. The image chosen with changeImage (a Kaaba view, or the
 * transparent one) is drawn in the middle.
 */
public class CompassView extends View {

    private float heading = 0;
    private float qiblaAngle = 0;
    private int resimId = 0;
    private Drawable resim;
    private final Paint cizgiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint yaziPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint kiblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompassView(Context context) {
        super(context);
        init();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        cizgiPaint.setColor(Color.parseColor("#1F4E5F"));
        cizgiPaint.setStyle(Paint.Style.STROKE);
        cizgiPaint.setStrokeWidth(4);
        yaziPaint.setColor(Color.parseColor("#1F4E5F"));
        yaziPaint.setTextAlign(Paint.Align.CENTER);
        yaziPaint.setTextSize(36);
        kiblePaint.setColor(Color.parseColor("#F5A623"));
        kiblePaint.setStrokeWidth(10);
    }

    /** Qibla bearing in degrees from true north; the distance (km) is not drawn. */
    public void setQibla(float angle, float distance) {
        this.qiblaAngle = angle;
        invalidate();
    }

    /** Heading (0..360 from true north); pitch and mod are not used by the flat dial. */
    public void setAngle(float heading, float pitch, int mod) {
        this.heading = heading;
        invalidate();
    }

    public void changeImage(Context context, int drawable) {
        if (context == null || drawable == resimId) {
            return;
        }
        resimId = drawable;
        resim = ContextCompat.getDrawable(context, drawable);
        invalidate();
    }

    /** The current heading in degrees. */
    public float myAci() {
        return heading;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - 40;
        if (r <= 0) {
            return;
        }
        canvas.save();
        canvas.rotate(-heading, cx, cy);
        canvas.drawCircle(cx, cy, r, cizgiPaint);
        for (int aci = 0; aci < 360; aci += 30) {
            canvas.save();
            canvas.rotate(aci, cx, cy);
            canvas.drawLine(cx, cy - r, cx, cy - r + 20, cizgiPaint);
            canvas.restore();
        }
        String[] yonler = {"K", "D", "G", "B"};
        for (int i = 0; i < 4; i++) {
            canvas.save();
            canvas.rotate(i * 90, cx, cy);
            canvas.drawText(yonler[i], cx, cy - r + 60, yaziPaint);
            canvas.restore();
        }
        canvas.save();
        canvas.rotate(qiblaAngle, cx, cy);
        canvas.drawLine(cx, cy, cx, cy - r + 70, kiblePaint);
        canvas.restore();
        canvas.restore();

        if (resim != null) {
            int yari = (int) (r / 2);
            resim.setBounds((int) cx - yari, (int) cy - yari, (int) cx + yari, (int) cy + yari);
            resim.draw(canvas);
        }
    }
}
