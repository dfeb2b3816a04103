package com.fenlero.pamusicplayer.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings the app pushes to the player service (IPlayerService.setConfig): the time the sleep
 * timer ends playback, so that it runs in the service while screens come and go.
 */
public class PlaybackConfig implements Parcelable {

    /**
     * Rebuilds the config on the receiving side of setConfig.
     */
    public static final Parcelable.Creator<PlaybackConfig> CREATOR = new PlaybackConfigCreator();

    private final long sleepTimerEndTime;

    /**
     * @param sleepTimerEndTime a System.currentTimeMillis time, or 0 for no sleep timer
     */
    public PlaybackConfig(long sleepTimerEndTime) {
        this.sleepTimerEndTime = sleepTimerEndTime;
    }

    public long getSleepTimerEndTime() {
        return sleepTimerEndTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field. createFromParcel reads one long back, so a new field has to be written
        // and read in the same order on both sides.
        dest.writeLong(sleepTimerEndTime);
    }

    private static class PlaybackConfigCreator implements Parcelable.Creator<PlaybackConfig> {

        @Override
        public PlaybackConfig createFromParcel(Parcel source) {
            return new PlaybackConfig(source.readLong());
        }

        @Override
        public PlaybackConfig[] newArray(int size) {
            return new PlaybackConfig[size];
        }
    }
}
