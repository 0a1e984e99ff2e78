package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Full file viewer: shows "sub_title" and the text in "story", or, when the grid opens it, the
 * asset named by "file_name".
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("sub_title"));
        String story = getIntent().getStringExtra("story");
        // A story extra takes precedence; the asset is read only when none was passed.
        if (story == null) {
            // This needs a file_name extra; a failed read is only logged and leaves story null, so
            // the text view shows nothing.
            try (InputStream in = getAssets().open(getIntent().getStringExtra("file_name"))) {
                story = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ((TextView) findViewById(R.id.txtStory)).setText(story);
    }
}
