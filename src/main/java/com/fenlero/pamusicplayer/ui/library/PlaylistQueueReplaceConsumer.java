package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.player.PlayerController;

import java.util.List;

final class PlaylistQueueReplaceConsumer implements f.c.b_2 {

    private final PlayerController playerController;

    private PlaylistQueueReplaceConsumer(PlayerController playerController) {
        this.playerController = playerController;
    }

    public static f.c.b_2 create(PlayerController playerController) {
        return new PlaylistQueueReplaceConsumer(playerController);
    }

    @Override
    public void a(Object result) {
        // The raw List cast checks only the container type: a non-List result throws
        // ClassCastException, and the elements stay unchecked.
        playerController.replaceQueue((List) result);
    }
}
