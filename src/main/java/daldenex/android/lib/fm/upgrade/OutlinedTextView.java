/*
 * A TextView that draws its text centred with an outline: after normal TextView drawing, onDraw
 * paints the string twice at one computed point, first with a 4-pixel stroke in the white colour
 * resource, then filled in light_blue on top.
 */
package daldenex.android.lib.fm.upgrade;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import daldenex.android.lib.ColorRes;

public class OutlinedTextView extends TextView {

    private String text;
    private Paint strokePaint;
    private Paint fillPaint;
    private float textX;
    private float textY;
    
    public OutlinedTextView(Context context) {
        super(context);
        initPaints();
    }

    public OutlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public OutlinedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Both paints copy the text size once here, while onDraw measures with the view's own paint.
     */
    private void initPaints() {
        fillPaint = new Paint(); 
        fillPaint.setAntiAlias(true);
        fillPaint.setTextSize(super.getTextSize());
        fillPaint.setColor(getContext().getResources().getColor(ColorRes.light_blue));
        fillPaint.setStyle(Paint.Style.FILL);
        
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setTextSize(super.getTextSize());
        strokePaint.setColor(getContext().getResources().getColor(ColorRes.white));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        text = super.getText().toString();
        // The width is halved in integer arithmetic: a width of 200 and a measured text width of
        // 80 give x = 100 - 40 = 60.
        textX = getWidth() / 2 - getPaint().measureText(text) / 2;
        // ascent() is negative, so subtracting half of it lowers the baseline: height 40 and
        // ascent -12 give y = 20 + 6 = 26.
        textY = getHeight() / 2 - getPaint().ascent() / 2;
        // 先画描边,再画填充
        canvas.drawText(text, textX, textY, strokePaint);
        canvas.drawText(text, textX, textY, fillPaint);
    }
}
