/*
 * Stand-in for QMUI's top bar: setTitle sets the centred title, addLeftBackImageButton adds the
 * back button on the left, addRightImageButton adds an image button on the right.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends FrameLayout {
    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView setTitle(String title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setTextSize(18);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /** The back button, with the id android.R.id.home. */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        return addButton(android.R.drawable.ic_media_previous, android.R.id.home, Gravity.START);
    }

    public QMUIAlphaImageButton addRightImageButton(int iconRes, int id) {
        return addButton(iconRes, id, Gravity.END);
    }

    private QMUIAlphaImageButton addButton(int iconRes, int id, int gravity) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext(), null);
        button.setImageResource(iconRes);
        button.setBackground(null);
        button.setId(id);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return button;
    }
}
