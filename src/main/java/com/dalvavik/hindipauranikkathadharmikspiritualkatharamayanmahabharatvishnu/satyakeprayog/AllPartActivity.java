/*
 * First Satya ke Prayog screen. It lists the group titles from SatyakePrayogUtils.part in the
 * shared list layout, and on a tap it records the group in a static field before starting the part
 * list.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.satyakeprayog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.CategoryActivityNew;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.R;

/** Lists the groups of Satya ke Prayog; a tap opens that group's parts. */
public class AllPartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.txtTitle)).setText(CategoryActivityNew.sub_title[40]);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, SatyakePrayogUtils.part));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice travels through a static field, not an extra, so it must be set
                // before startActivity: SatyakPrayogPartListActivity reads it in onCreate, and
                // positions 0 to 4 select part1 to part5.
                SatyakePrayogUtils.satyakPrayogPos = position;
                startActivity(new Intent(AllPartActivity.this, SatyakPrayogPartListActivity.class));
            }
        });
    }
}
