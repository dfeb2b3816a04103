/*
 * Adapts the play queue to RecyclerView rows. Each row is bound to a QueueSongViewModel that
 * receives the list, its row index and the playing position. The adapter keeps its own copy of the
 * queue, so drags can reorder it before the player hears of the move. A new queue or a new
 * position from the fragment rebinds every row. A touch down on a row's handle asks the fragment
 * to start dragging that row.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.databinding.InstanceSongQueueBinding;
import com.fenlero.pamusicplayer.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the play queue, in queue order.
 */
final class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.QueueViewHolder> {

    private final QueueFragment mFragment;
    private List<Song> mQueue = new ArrayList<>();
    private int mQueuePosition;

    QueueAdapter(QueueFragment fragment) {
        mFragment = fragment;
    }

    void setQueue(List<Song> queue) {
        // Copied so moveItem can reorder the adapter's list without touching the one the caller
        // passed.
        mQueue = new ArrayList<>(queue);
        notifyDataSetChanged();
    }

    void setQueuePosition(int queuePosition) {
        mQueuePosition = queuePosition;
        notifyDataSetChanged();
    }

    /**
     * Moves a row while it is dragged; the player gets the move when the row is dropped.
     */
    void moveItem(int from, int to) {
        // Removes the row, then inserts it at the target index. In [A, B, C], moving 0 to 2 gives
        // [B, C, A]. notifyItemMoved animates only that move.
        mQueue.add(to, mQueue.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public QueueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InstanceSongQueueBinding binding = InstanceSongQueueBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        binding.setViewModel(new QueueSongViewModel(mFragment, mQueue));
        return new QueueViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(QueueViewHolder holder, int position) {
        // Flushes the binding now, so the row shows its content in this pass rather than on a
        // later frame.
        holder.binding.getViewModel().setSong(mQueue, position, mQueuePosition);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mQueue.size();
    }

    /**
     * A row; pressing its handle starts dragging it.
     */
    final class QueueViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        final InstanceSongQueueBinding binding;

        QueueViewHolder(InstanceSongQueueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.handle.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mFragment.startDrag(this);
            }
            // Returns false so the event is not consumed here; the drag itself is left to the
            // helper started by startDrag.
            return false;
        }
    }
}
