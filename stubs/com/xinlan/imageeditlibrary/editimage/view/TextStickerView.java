/*
 * Stand-in for the image-edit library's TextStickerView: draws its text, in the chosen typeface and
 * colour, centred at layout_x, layout_y with scale mScale and rotation mRotateAngle; a drag moves
 * it. drawText() draws it onto any canvas, resetView() puts it back in the middle and
 * clearTextContent() clears the text and closes the keyboard.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class TextStickerView extends View {
    public int layout_x;
    public int layout_y;
    public float mScale = 1f;
    public float mRotateAngle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private EditText editText;
    private float lastX;
    private float lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void drawText(Canvas canvas, int x, int y, float scale, float rotate) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotate);
        canvas.scale(scale, scale);
        canvas.drawText(text, 0, 0, paint);
        canvas.restore();
    }

    public void resetView() {
        layout_x = getWidth() / 2;
        layout_y = getHeight() / 2;
        mScale = 1f;
        mRotateAngle = 0f;
        invalidate();
    }

    public void clearTextContent() {
        text = "";
        if (editText != null) {
            getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        resetView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, layout_x, layout_y, mScale, mRotateAngle);
    }

    /**
     * Only a drag is handled here: it moves the text and never changes mScale or mRotateAngle,
     * unlike the library's view, which also rotates and scales the text through its corner handle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            layout_x += (int) (event.getX() - lastX);
            layout_y += (int) (event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
