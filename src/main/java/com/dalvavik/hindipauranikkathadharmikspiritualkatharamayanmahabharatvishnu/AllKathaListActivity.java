/*
 * Home list with two fixed rows in the shared activity_list layout: row 0 starts the category
 * grid, any other row starts the other-apps screen, and Back calls finishAffinity.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** Home screen: the category grid and our other apps. */
public class AllKathaListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.txtTitle)).setText(R.string.app_name);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"कथाएं पढ़ें", "हमारे अन्य ऐप्स"}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has only two rows, so the else branch means row 1; no finish() is
                // called, so this activity stays beneath the started one.
                startActivity(new Intent(AllKathaListActivity.this,
                        position == 0 ? CategoryActivityNew.class : MoreOurAppsActivity.class));
            }
        });
    }

    // The other screens open this one anew on Back, so Back here closes the whole app.
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
