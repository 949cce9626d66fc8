// Stand-in for the BottomBar library: a row of tabs made from a menu resource, laid over the bottom
// of the activity's content; selecting a tab reports its menu item id.
package com.roughike.bottombar;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private static final String STATE_POSITION = "bottombar_position";
    private static final int INACTIVE_COLOR = 0xff888888;

    private final List<TextView> tabs = new ArrayList<>();
    private final List<Integer> itemIds = new ArrayList<>();
    private final SparseIntArray tabColors = new SparseIntArray();
    private final int savedPosition;
    private int activeColor = 0xff000000;
    private int current = -1;
    private OnMenuTabClickListener listener;

    private BottomBar(Activity activity, int savedPosition) {
        super(activity);
        this.savedPosition = savedPosition;
        setBackgroundColor(0xffffffff);
    }

    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        BottomBar bar = new BottomBar(activity,
                savedInstanceState == null ? 0 : savedInstanceState.getInt(STATE_POSITION, 0));
        // Overlays the bar on the content's bottom edge, where it can cover content; the library's
        // attach moves the content into its own layout above the bar.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return bar;
    }

    public void setItemsFromMenu(int menuRes, OnMenuTabClickListener listener) {
        this.listener = listener;
        PopupMenu popup = new PopupMenu(getContext(), this);
        popup.inflate(menuRes);
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(menu.getItem(i).getTitle());
            tab.setCompoundDrawablesWithIntrinsicBounds(null, menu.getItem(i).getIcon(), null, null);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            tab.setOnClickListener(v -> selectTabAtPosition(position, true));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
            itemIds.add(menu.getItem(i).getItemId());
        }
        if (!tabs.isEmpty()) {
            selectTabAtPosition(Math.min(savedPosition, tabs.size() - 1), false);
        }
    }

    public void mapColorForTab(int position, int color) {
        tabColors.put(position, color);
        paint();
    }

    public void setActiveTabColor(int color) {
        activeColor = color;
        paint();
    }

    /** Throws IndexOutOfBoundsException for a position without a tab. */
    public void selectTabAtPosition(int position, boolean animate) {
        // The animate flag is ignored here; the library animates the change when it is true.
        int id = itemIds.get(position);
        if (position == current) {
            listener.onMenuTabReSelected(id);
            return;
        }
        current = position;
        paint();
        listener.onMenuTabSelected(id);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, current);
    }

    private void paint() {
        for (int i = 0; i < tabs.size(); i++) {
            // Colors only the selected tab's text; the library's mapColorForTab recolors the bar's
            // background instead.
            tabs.get(i).setTextColor(i == current ? tabColors.get(i, activeColor) : INACTIVE_COLOR);
        }
    }
}
