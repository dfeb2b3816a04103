/*
 * Shows a fixed three-column grid of genres built from two parallel resource arrays, one of names
 * and one of images. Tapping a genre opens GenreArtistsActivity with that genre's name as its
 * title. Nothing is fetched or stored, so pull-to-refresh only dismisses the spinner.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.model.item.TrackItem;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopGenresActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // Views and Widgets
    RecyclerView recyclerView;
    GenresAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    List<TrackItem> genres;
    /**
     * Parallel to genreImages: index i of each array describes the same genre.
     */
    private String[] genreNames;
    /**
     * Kept as a field but only read while the list is built in onCreate, then recycled.
     */
    private TypedArray genreImages;

    // Preferences
    AppPreferences connectionSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).inject(this);
        setContentView(R.layout.fragment_categories);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getIntent().getStringExtra("Title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(this);

        genres = new ArrayList<>();

        genreImages = getResources().obtainTypedArray(R.array.genre_images);
        genreNames = getResources().getStringArray(R.array.genre_name);

        // The loop runs over the names, so the image array is read at indices 0 to names.length -
        // 1; getResourceId returns -1 when the entry at i is not a resource.
        for (int i = 0; i < genreNames.length; i++) {
            // Build a genre item from its name and image
            TrackItem genreItem = new TrackItem(genreNames[i],
                    genreImages.getResourceId(i, -1));

            genres.add(genreItem);
        }
        // Recycled right after the loop; the TypedArray must not be read after this call.
        genreImages.recycle();

        recyclerView = (RecyclerView) findViewById(R.id.list);

        // Item changes don't alter the RecyclerView's size
        recyclerView.setHasFixedSize(true);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new GenresAdapter(this, genres, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes genres, whose order matches the resource arrays.
                String genreName = genres.get(position).getName();

                // Pass the genre name as title to GenreArtistsActivity via intent
                Intent intent = new Intent(TopGenresActivity.this, GenreArtistsActivity.class);
                // Sent under the key Title, the same extra these activities read for their toolbar
                // title.
                intent.putExtra("Title", genreName);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        recyclerView = null;
        adapter = null;
    }

    @Override
    public void onRefresh() {
        // There is nothing to reload, so a pull just stops the spinner at once.
        swipeRefresh.setRefreshing(false);
    }
}
