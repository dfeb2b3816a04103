/*
 * A drag callback for the queue list that allows up and down drags and no swipes. Each step of a
 * drag goes straight to the fragment. The callback also keeps where the drag started and its
 * latest target. clearView then reports a single move from start to end and resets both.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Moves queue rows up and down while they are dragged, and hands the whole move to the fragment
 * when the row is dropped.
 */
final class QueueDragCallback extends ItemTouchHelper.SimpleCallback {
  private final QueueFragment fragment;
  /**
   * NO_POSITION in from and to means no drag is in progress.
   */
  private int from = RecyclerView.NO_POSITION;
  private int to = RecyclerView.NO_POSITION;

  private QueueDragCallback(QueueFragment fragment) {
    super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    this.fragment = fragment;
  }

  public static ItemTouchHelper.Callback create(QueueFragment fragment) {
    return new QueueDragCallback(fragment);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    if (from == RecyclerView.NO_POSITION) {
      // Only the first onMove of a drag sets from, so it holds the starting row. Moving a row 1 to
      // 2 to 3 records from = 1 and to = 3.
      from = viewHolder.getAdapterPosition();
    }
    to = target.getAdapterPosition();
    // Reorders the adapter rows now. Returning true tells the helper the move took place.
    fragment.onQueueItemDragged(viewHolder.getAdapterPosition(), to);
    return true;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }

  @Override
  public boolean isLongPressDragEnabled() {
    // Rows are dragged by their handle only.
    return false;
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // A drag that never moved, or a row dropped where it started, reports nothing. For example, 2
    // to 3 to 2 ends with from equal to to.
    if (from != RecyclerView.NO_POSITION && from != to) {
      fragment.onQueueItemDropped(from, to);
    }
    from = RecyclerView.NO_POSITION;
    to = RecyclerView.NO_POSITION;
  }
}
