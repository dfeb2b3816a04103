package com.fenlero.pamusicplayer.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;

/**
 * A floating action button that holds a menu: a tap lists its child items, and choosing one runs
 * that item's click listener.
 */
public class FABMenu extends FloatingActionButton implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Null until setChildren is called.
     */
    private MenuItem[] mChildren;

    public FABMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setChildren(MenuItem[] children) {
        mChildren = children;
    }

    public void setShown(boolean shown) {
        if (shown) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void onClick(View v) {
        // With no children (never set, or an empty array) a tap does nothing.
        if (mChildren == null || mChildren.length == 0) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(getContext(), this);
        // The menu item id is the child's index.
        for (int i = 0; i < mChildren.length; i++) {
            // The order is also the index, so the popup lists the items in the array's order.
            popupMenu.getMenu().add(Menu.NONE, i, i, mChildren[i].mTitle);
        }
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // The listener gets this button as its view, not the popup's item view. Returning true
        // marks the pick as handled.
        mChildren[item.getItemId()].mListener.onClick(this);
        return true;
    }

    /**
     * One entry of the menu: its title and what a tap on it does.
     */
    public static class MenuItem {

        private final String mTitle;
        private final View.OnClickListener mListener;

        public MenuItem(String title, View.OnClickListener listener) {
            mTitle = title;
            mListener = listener;
        }
    }
}
