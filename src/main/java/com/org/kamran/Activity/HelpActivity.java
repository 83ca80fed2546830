/*
 * Static help screen that shows four HTML-formatted string resources in four text views, with a
 * toolbar back button.
 */
package com.org.kamran.Activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.R;
import com.org.kamran.utils.AppHelper;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {

    protected TextView help1;
    protected TextView help2;
    protected TextView help3;
    protected TextView help4;
    protected ImageView btnBackToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        AppHelper.setInset(findViewById(R.id.container));
        // Must run before the setText calls below, because the TextView fields are null until
        // initView assigns them.
        initView();

        // Html.fromHtml turns the markup in each string resource into styled text before it is
        // displayed.
        help1.setText(Html.fromHtml(getResources().getString(R.string.help11_1)));
        help2.setText(Html.fromHtml(getResources().getString(R.string.help11_2)));
        help3.setText(Html.fromHtml(getResources().getString(R.string.help11_3)));
        help4.setText(Html.fromHtml(getResources().getString(R.string.help11_4)));

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back_toolbar) {
            // The back button is the only view registered with this listener.
            onBackPressed();
        }
    }

    private void initView() {
        
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(this);
        help1 = findViewById(R.id.help1);
        help2 = findViewById(R.id.help2);
        help3 = findViewById(R.id.help3);
        help4 = findViewById(R.id.help4);

    }
}
