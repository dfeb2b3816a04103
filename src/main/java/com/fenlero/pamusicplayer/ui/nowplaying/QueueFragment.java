/*
 * Builds the queue list in code: a RecyclerView with a linear layout, a QueueAdapter and an
 * ItemTouchHelper driven by QueueDragCallback. The player controller's queue and queue-position
 * streams reach the adapter through their consumers. A drag starts at a row's handle through
 * startDrag. Each step reorders the adapter's copy through onQueueItemDragged, and only the drop
 * sends one moveQueueItem to the player.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.List;

import timber.log.Timber;

/**
 * The play queue: its songs in order, the one playing marked; a row plays on a tap, moves by its
 * handle and has a menu.
 */
public class QueueFragment extends BaseFragment {

    /**
     * Package-private so the injector can set it; it is filled in onCreate, before onCreateView
     * subscribes.
     */
    PlayerController playerController;

    private QueueAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectQueueFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new QueueAdapter(this);
        list.setAdapter(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(QueueDragCallback.create(this));
        // The helper must be attached to this list before startDrag can act on its rows.
        mItemTouchHelper.attachToRecyclerView(list);

        // Both streams share one error handler. In RxJava an error ends the stream that raised it.
        playerController.getQueue().compose(bindToLifecycle())
                .subscribe(QueueListConsumer.create(this), QueueErrorHandler.getInstance());
        playerController.getQueuePosition().compose(bindToLifecycle())
                .subscribe(QueuePositionConsumer.create(this), QueueErrorHandler.getInstance());
        return list;
    }

    void setQueue(List<Song> queue) {
        // mAdapter is created in onCreateView, so setQueue, setQueuePosition and
        // onQueueItemDragged need the view to exist.
        mAdapter.setQueue(queue);
    }

    void setQueuePosition(int queuePosition) {
        mAdapter.setQueuePosition(queuePosition);
    }

    void startDrag(RecyclerView.ViewHolder holder) {
        mItemTouchHelper.startDrag(holder);
    }

    void onQueueItemDragged(int from, int to) {
        mAdapter.moveItem(from, to);
    }

    void onQueueItemDropped(int from, int to) {
        // The player hears of a drag only here, once, with the start and end positions.
        playerController.moveQueueItem(from, to);
    }

    static void onQueueError(Throwable error) {
        Timber.e(error, "Failed to update the queue");
    }
}
