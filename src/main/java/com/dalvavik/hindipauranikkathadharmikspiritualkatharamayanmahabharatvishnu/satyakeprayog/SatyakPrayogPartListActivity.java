/*
 * Second Satya ke Prayog screen, built in code as a vertical RecyclerView that is given the title
 * array of the chosen group.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.satyakeprayog;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Lists the parts of the group chosen in AllPartActivity. */
public class SatyakPrayogPartListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // groups[i] is part(i+1), so satyakPrayogPos must be 0 to 4; for example, 2 gives part3's
        // two titles, and a larger value throws ArrayIndexOutOfBoundsException.
        String[][] groups = {SatyakePrayogUtils.part1, SatyakePrayogUtils.part2, SatyakePrayogUtils.part3,
                SatyakePrayogUtils.part4, SatyakePrayogUtils.part5};
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SatyakPrayogListAdapter(this, groups[SatyakePrayogUtils.satyakPrayogPos]));
        setContentView(recyclerView);
    }
}
