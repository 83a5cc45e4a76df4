/*
 * Shows the gifts in a vertical list. The Content list arrives in the launching intent's
 * "contents" extra and is handed, with the root content view, to a GiftAdapter.
 */
package com.fenrodor.farm2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.rv_gifts);
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set for
        // the list to show anything.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GiftAdapter(this, findViewById(android.R.id.content),
                getIntent().getParcelableArrayListExtra("contents")));
    }
}
