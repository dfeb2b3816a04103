/*
 * Shows a two-column grid of recommendation cards built from two parallel resource arrays of
 * titles and images. A click compares the card's title with four header strings and opens the
 * matching activity, passing the title as the "Title" extra. The item list is rebuilt on every
 * onCreateView, and the view references are dropped in onDestroyView.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;
import com.fenlero.pamusicplayer.model.item.TrackItem;

import java.util.ArrayList;
import java.util.List;

public class RecommendationFragment extends Fragment {


    RecyclerView recyclerView;
    RecommendationAdapter adapter;
    private TypedArray images;
    private String[] titles;
    /**
     * Read by the click listener below, using the position the adapter reports for the clicked
     * cell.
     */
    List<TrackItem> items;


    /**
     * Written by RecommendationFragmentMembersInjector during the inject call in onCreate.
     */
    AppPreferences prefStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recommendation, container, false);
        items = new ArrayList<>();
        images = getResources().obtainTypedArray(R.array.recommendation_images);
        titles = getResources().getStringArray(R.array.recommendation_title);

        // The titles set the count, and images is indexed in parallel, so title i pairs with image
        // i; getResourceId returns -1 when entry i is missing or is not a resource.
        for (int i = 0; i < titles.length; i++) {
            TrackItem item = new TrackItem(titles[i], images.getResourceId(i, -1));
            items.add(item);
        }
        // The TypedArray must be recycled once read; its resource ids are already copied into the
        // items.
        images.recycle();
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RecommendationAdapter(getActivity(), items, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String type = items.get(position).getTitle();
                // Dispatch goes by visible title text, so a title that matches none of the four
                // header strings does nothing on click.
                if (type.equals(getString(R.string.header_top_tracks))) {
                    Intent intent = new Intent(view.getContext(), TopTracksActivity.class);
                    intent.putExtra("Title", type);
                    startActivity(intent);

                } else if (type.equals(getString(R.string.header_top_artists))) {
                    Intent intent = new Intent(view.getContext(), TopArtistsActivity.class);
                    intent.putExtra("Title", type);
                    startActivity(intent);
                } else if (type.equals(getString(R.string.header_top_genres))) {
                    Intent intent = new Intent(view.getContext(), TopGenresActivity.class);
                    intent.putExtra("Title", type);
                    startActivity(intent);
                } else if (type.equals(getString(R.string.header_favourite_tracks))) {
                    Intent intent = new Intent(view.getContext(), FavoriteActivity.class);
                    intent.putExtra("Title", type);
                    startActivity(intent);
                }


            }
        });

        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        adapter = null;
    }

}
