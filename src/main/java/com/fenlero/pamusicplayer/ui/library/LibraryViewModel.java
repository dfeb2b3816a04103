package com.fenlero.pamusicplayer.ui.library;

import android.databinding.BaseObservable;
import android.graphics.Color;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.view.FABMenu;

/**
 * View model of the library screen: its pages, the page shown, the refresh indicator and the
 * floating menu.
 */
public class LibraryViewModel extends BaseObservable {

    private int mPage;

    public FragmentPagerAdapter getPagerAdapter() {
        return null;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
        notifyPropertyChanged(BR.page);
    }

    public boolean isLibraryRefreshing() {
        return false;
    }

    /**
     * Black, the refresh indicator's own default colour.
     */
    public int[] getRefreshIndicatorColors() {
        return new int[]{Color.BLACK};
    }

    public boolean isFabVisible() {
        return true;
    }

    public FABMenu.MenuItem[] getFabMenuItems() {
        return new FABMenu.MenuItem[0];
    }
}
