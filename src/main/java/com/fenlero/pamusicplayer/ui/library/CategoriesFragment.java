/*
 * Builds a fixed set of categories from two parallel resource arrays, one of names and one of
 * images, and shows them in a three-column grid. Tapping a tile checks network availability
 * against the connection settings held in the injected preferences. It then shows a short toast
 * with the category name, or a long toast with the no-internet message. The preferences are
 * injected in onCreate, which runs before onCreateView, so prefStore is set before any tile can be
 * tapped.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.model.item.TrackItem;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.utils.NetworkUtils;
import com.fenlero.pamusicplayer.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends BaseFragment {

    AppPreferences prefStore;

    RecyclerView recyclerView;
    CategoriesAdapter adapter;
    List<TrackItem> items;
    private String[] categoryNames;
    private TypedArray categoryImages;

    public CategoriesFragment() {
        // Required empty public Constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because the click handler reads
        // prefStore.
        JockeyApplication.getComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_categories, container, false);

        // The list is rebuilt each time the view is created, so recreating the view does not add
        // duplicate entries.
        items = new ArrayList<>();
        categoryImages = getResources().obtainTypedArray(R.array.category_images);
        categoryNames = getResources().getStringArray(R.array.category_name);

        // The names array sets the count, and entry i pairs name i with image i, so both arrays
        // must list the categories in the same order.
        for (int i = 0; i < categoryNames.length; i++) {
            // getResourceId returns -1 when entry i is not a resource reference.
            TrackItem item = new TrackItem(
                    categoryNames[i], categoryImages.getResourceId(i, -1));
            items.add(item);
        }
        // A TypedArray must be recycled once it has been read. Every read happens inside the loop
        // above, so this is after its last use.
        categoryImages.recycle();

        // Create Categories Recycler View
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // The set of categories never changes after the adapter is built, which allows the
        // fixed-size hint.
        recyclerView.setHasFixedSize(true);
        // Three columns: for example, 7 categories lay out as rows of 3, 3 and 1.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this.getContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);

        // create an Object for Adapter
        adapter = new CategoriesAdapter(getContext(), items, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Boolean isNetworkAvailable;
                isNetworkAvailable = NetworkUtils.isNetworkAvailable(getContext(),
                        prefStore.getConnectionSettings());
                if (isNetworkAvailable) {
                    // Show the clicked category's title
                    String categoryTitle = items.get(position).getName();
                    Toast.makeText(getContext(), categoryTitle, Toast.LENGTH_SHORT).show();
                } else {
                    String message = getString(R.string.no_internet_message);
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                }

            }
        });

        // set the Categories List Adapter
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops references tied to the destroyed view; items and prefStore stay with the fragment
        // until it is recreated.
        recyclerView = null;
        adapter = null;
    }
}
