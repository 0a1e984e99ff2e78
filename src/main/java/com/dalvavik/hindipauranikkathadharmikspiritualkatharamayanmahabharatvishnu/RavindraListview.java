/*
 * onCreate picks a table, loads its rows through loadRows, shows their titles and passes each tap
 * to openStory, which ends in showStory starting the reader with a heading and a text. Subclasses
 * may override loadRows and openStory, and rows stays in a field so that an override can find the
 * tapped row.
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

import java.util.ArrayList;

/**
 * Lists the story titles of one table; a tap opens the story in MainActivity. The grid hands the
 * table and the title in as extras "tablename" and "title"; the section lists set them instead.
 */
public class RavindraListview extends Activity {

    protected String tablename, title;
    protected SqlLiteDbHelper_new dbHelper;
    protected ArrayList<RowsData> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Subclasses set tablename in their constructors, which run before onCreate, so they skip
        // the extras; only a plain RavindraListview reads them.
        if (tablename == null) {
            tablename = getIntent().getStringExtra("tablename");
            title = getIntent().getStringExtra("title");
        }
        ((TextView) findViewById(R.id.txtTitle)).setText(title);
        // dbHelper has to exist before loadRows runs, since the base loadRows and every override
        // shown read through it.
        dbHelper = new SqlLiteDbHelper_new(this);
        rows = loadRows();
        ArrayList<String> titles = new ArrayList<>();
        // List row i shows rows.get(i), so a tapped position is also an index into rows.
        for (RowsData row : rows) {
            titles.add(row.getTitle());
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openStory(position);
            }
        });
    }

    protected ArrayList<RowsData> loadRows() {
        return dbHelper.getAllgyan(tablename);
    }

    // Story ids run from 1 in row order.
    protected void openStory(int position) {
        // Tapping the third row (position 2) fetches both the title and the story with id 3; the
        // reader heading comes from the database, not from the list row.
        showStory(dbHelper.GetStoryTitle(position + 1, tablename), dbHelper.GetStory(position + 1, tablename));
    }

    protected void showStory(String subTitle, String story) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("sub_title", subTitle);
        intent.putExtra("story", story);
        startActivity(intent);
    }
}
