/*
 * Stand-in for the CircleDialog library (com.mylhyl.circledialog), which no registry serves.
 * Only the Builder members that the app calls, over a real android.app.AlertDialog.
 */
package com.mylhyl.circledialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

public class CircleDialog {

    public static class Builder {
        private final Activity activity;
        private final DialogParams params = new DialogParams();
        private String title;
        private String text;
        private String[] items;
        private AdapterView.OnItemClickListener itemListener;
        private String positive;
        private View.OnClickListener positiveListener;
        private String negative;
        private View.OnClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(params);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public Builder setWidth(float width) {
            params.width = width;
            return this;
        }

        public Builder setItems(String[] items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positive = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negative = text;
            this.negativeListener = listener;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(text);
            ListView list = null;
            if (items != null) {
                list = new ListView(activity);
                list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
                builder.setView(list);
            }
            if (positive != null) builder.setPositiveButton(positive, null);
            if (negative != null) builder.setNegativeButton(negative, null);
            final AlertDialog dialog = builder.create();
            if (list != null) {
                list.setOnItemClickListener((parent, view, position, id) -> {
                    dialog.dismiss();
                    if (itemListener != null) itemListener.onItemClick(parent, view, position, id);
                });
            }
            if (params.animStyle != 0) dialog.getWindow().setWindowAnimations(params.animStyle);
            dialog.show();
            bind(dialog, DialogInterface.BUTTON_POSITIVE, positiveListener);
            bind(dialog, DialogInterface.BUTTON_NEGATIVE, negativeListener);
            TextView message = dialog.findViewById(android.R.id.message);
            // This stub applies gravity to the message text, while in the CircleDialog library it
            // sets where the dialog window sits, such as at the bottom of the screen.
            if (message != null && params.gravity != 0) message.setGravity(params.gravity);
            if (params.width > 0) {
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * params.width);
                dialog.getWindow().setAttributes(lp);
            }
            return dialog;
        }

        private static void bind(AlertDialog dialog, int which, View.OnClickListener listener) {
            View button = dialog.getButton(which);
            if (button != null) {
                button.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) listener.onClick(v);
                });
            }
        }

        public Builder setItems(java.util.List<String> items, AdapterView.OnItemClickListener listener) {
            return setItems(items.toArray(new String[0]), listener);
        }
    }
}
