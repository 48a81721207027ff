/*
 * Stand-in for QMUI's message dialog, under the names the code uses: c_2 is the builder, with u
 * the title, B the message, t the skin manager, c and b the actions, g creating the dialog and v
 * showing it. The actions become the dialog's buttons, in order from the left.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import g.e.a.n.h_2;

import java.util.ArrayList;
import java.util.List;

public class b {
    public interface ActionListener {
        void onClick(Dialog dialog, int index);
    }

    public static class c_2 {
        private static final int[] BUTTONS = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL};
        private final Context context;
        private final List<String> texts = new ArrayList<>();
        private final List<ActionListener> listeners = new ArrayList<>();
        private String title;
        private String message;

        public c_2(Context context) {
            this.context = context;
        }

        public c_2 u(String title) {
            this.title = title;
            return this;
        }

        public c_2 B(String message) {
            this.message = message;
            return this;
        }

        public c_2 t(h_2 skinManager) {
            return this;
        }

        public c_2 c(String text, ActionListener listener) {
            return b(0, text, 0, listener);
        }

        public c_2 b(int iconRes, String text, int prop, ActionListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        public Dialog g(int themeResId) {
            AlertDialog dialog = new AlertDialog.Builder(context, themeResId).setTitle(title).setMessage(message).create();
            for (int i = 0; i < texts.size(); i++) {
                int index = i;
                dialog.setButton(BUTTONS[i], texts.get(i), (d, which) -> listeners.get(index).onClick(dialog, index));
            }
            return dialog;
        }

        public Dialog v() {
            Dialog dialog = g(0);
            dialog.show();
            return dialog;
        }
    }
}
