package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.org.kamran.R;

import java.util.function.ObjIntConsumer;

/**
 * The value dialogs' common form: the items listed under a title; the position picked is handed
 * on with the dialog, which then closes. It shows itself.
 */
abstract class ListPickDialog extends Dialog {

    ListPickDialog(Activity activity, String title, Object[] items, ObjIntConsumer<Dialog> onPick) {
        super(activity);
        setContentView(R.layout.dialog_list);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText(title);
        ListView list = findViewById(R.id.list_dialog);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            onPick.accept(this, position);
            dismiss();
        });
        show();
    }
}
