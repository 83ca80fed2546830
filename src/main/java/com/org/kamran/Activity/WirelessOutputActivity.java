package com.org.kamran.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.R;
import com.org.kamran.model.WirelessOutput;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The selected location's stored wireless outputs, each with its title and icon. A tap on one opens
 * WirelessRemoteAddActivity at its index; the add button opens it with none. The list is read
 * again each time the screen comes to the front, so it shows what was saved or removed there.
 */
public class WirelessOutputActivity extends AppCompatActivity {
    ListView listOutputs;
    ArrayList<WirelessOutput> outputs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wireless_output);
        AppHelper.setInset(findViewById(R.id.container));

        findViewById(R.id.btn_back_toolbar).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_add).setOnClickListener(v ->
                startActivity(new Intent(this, WirelessRemoteAddActivity.class)));
        listOutputs = findViewById(R.id.list_wireless_outputs);
        listOutputs.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, WirelessRemoteAddActivity.class)
                        .putExtra("index", outputs.get(position).getIndex())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        outputs = new DatabaseHandler(this).getWirelessOutputs(Constants.selectedLocation.getId());
        // There is no art for the icons, so each shows as its word.
        String[] icons = getResources().getStringArray(R.array.wireless_icons);
        List<Map<String, String>> rows = new ArrayList<>();
        for (WirelessOutput output : outputs) {
            Map<String, String> row = new HashMap<>();
            row.put("title", output.getTitle());
            row.put("icon", icons[output.getIcon()]);
            rows.add(row);
        }
        listOutputs.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "icon"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
