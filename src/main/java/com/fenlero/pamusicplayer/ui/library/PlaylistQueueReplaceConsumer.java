/*
 * Stream subscriber that hands each emitted list to PlayerController.replaceQueue, where the
 * append variant calls appendQueue instead.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.player.PlayerController;

import java.util.List;

final class PlaylistQueueReplaceConsumer implements rx.functions.Action1 {

    private final PlayerController playerController;

    private PlaylistQueueReplaceConsumer(PlayerController playerController) {
        this.playerController = playerController;
    }

    public static rx.functions.Action1 create(PlayerController playerController) {
        return new PlaylistQueueReplaceConsumer(playerController);
    }

    @Override
    public void call(Object result) {
        // The source must emit a List; any other value fails the cast.
        playerController.replaceQueue((List) result);
    }
}
