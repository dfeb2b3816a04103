/*
 * Receives a playlist's loaded songs and passes them to PlayerController.queueNext.
 * PlaylistViewModel subscribes it for its queue-next menu item.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.player.PlayerController;

import java.util.List;

/**
 * The success partner of QueuePlaylistNextErrorConsumer: puts the songs after the one playing.
 */
final class PlaylistQueueNextConsumer implements rx.functions.Action1 {

    private final PlayerController playerController;

    private PlaylistQueueNextConsumer(PlayerController playerController) {
        this.playerController = playerController;
    }

    public static rx.functions.Action1 create(PlayerController playerController) {
        return new PlaylistQueueNextConsumer(playerController);
    }

    @Override
    public void call(Object result) {
        // The raw Action1 receives Object. The value is cast to List, so anything other than a
        // list would throw ClassCastException here.
        playerController.queueNext((List) result);
    }
}
