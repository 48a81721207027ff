/*
 * Stand-in for QMUI's message dialog: MessageDialogBuilder sets the title, the message, the skin
 * manager and the actions, create makes the dialog and show shows it. The actions become the
 * dialog's buttons, in order from the left.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog {
    public interface ActionListener {
        void onClick(Dialog dialog, int index);
    }

    public static class MessageDialogBuilder {
        private static final int[] BUTTONS = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL};
        private final Context context;
        private final List<String> texts = new ArrayList<>();
        private final List<ActionListener> listeners = new ArrayList<>();
        private String title;
        private String message;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setSkinManager(QMUISkinManager skinManager) {
            // The skin manager is ignored in this stub, unlike QMUI, which keeps it to skin the
            // dialog.
            return this;
        }

        public MessageDialogBuilder addAction(String text, ActionListener listener) {
            return addAction(0, text, 0, listener);
        }

        /**
         * The icon and prop are dropped here, unlike QMUI, which shows the icon on the action and
         * styles the action by its prop.
         */
        public MessageDialogBuilder addAction(int iconRes, String text, int prop, ActionListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        public Dialog create(int themeResId) {
            AlertDialog dialog = new AlertDialog.Builder(context, themeResId).setTitle(title).setMessage(message).create();
            for (int i = 0; i < texts.size(); i++) {
                int index = i;
                dialog.setButton(BUTTONS[i], texts.get(i), (d, which) -> listeners.get(index).onClick(dialog, index));
            }
            return dialog;
        }

        public Dialog show() {
            Dialog dialog = create(0);
            dialog.show();
            return dialog;
        }
    }
}
