/*
 * Stream subscriber that appends each emitted song list to the player's queue through
 * PlayerController.appendQueue.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.player.PlayerController;

import java.util.List;

final class PlaylistQueueAppendConsumer implements rx.functions.Action1 {

  private final PlayerController playerController;

  private PlaylistQueueAppendConsumer(PlayerController playerController) {
    this.playerController = playerController;
  }

  public static rx.functions.Action1 create(PlayerController playerController) {
    return new PlaylistQueueAppendConsumer(playerController);
  }

  @Override
  public void call(Object result) {
    // The raw cast requires the source to emit a List; any other value throws ClassCastException.
    playerController.appendQueue((List) result);
  }
}
