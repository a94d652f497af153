/*
 * Builds its whole UI in code as a vertical stack of a tab bar, a one-pixel divider and a
 * ListView, with the Items adapter reading the shared cities list and current index. A list tap
 * goes to pick, and a tab tap goes to selectTab. Both move current, recolour the tabs through
 * showTabs and refresh the list so the highlighted entry follows the current tab's text. The
 * caller must answer each pick or tab change with setCities, because the list keeps showing the
 * previous level's entries until then.
 */
package com.norlavo.adressselectorlib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Level-by-level picker: a row of tabs (one per level) over the list of the current level.
 * Picking an entry writes its name on the current tab and, below the last level, opens the next
 * tab ("请选择") and hides the ones after it; the listener then gives that level's list with
 * setCities. A tab already reached can be selected again to pick anew on its level.
 */
public class AddressSelector extends LinearLayout {

    /**
     * Shown on a newly opened tab; Items also compares entry names with this tab text, so no entry
     * is marked on a fresh level.
     */
    private static final String HINT = "请选择";
    /**
     * Opaque ARGB colours, shared by the tab text and the marked list entry.
     */
    private static final int COLOR_SELECTED = 0xFFE53935;
    private static final int COLOR_NORMAL = 0xFF333333;

    /**
     * onTabSelected fires when moving to another tab, onTabReselected when the current tab is
     * tapped again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    /** One level's tab. */
    public static class Tab {
        /**
         * Equals the tab's position in tabs and in tabBar, so it can be compared with current
         * directly.
         */
        private final int index;
        private final TextView textView;

        Tab(int index, TextView textView) {
            this.index = index;
            this.textView = textView;
        }

        public int getIndex() {
            return index;
        }
    }

    private final LinearLayout tabBar;
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Index into tabs of the level being picked; setTabAmount resets it to 0.
     */
    private int current;
    /**
     * Replaced by reference in setCities; the adapter and the click handler both read whatever
     * list is here at the time.
     */
    private ArrayList<City> cities = new ArrayList<>();
    private final Items items = new Items();
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        // Height is one raw pixel, not converted with dp.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        ListView listView = new ListView(context);
        listView.setAdapter(items);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the current cities list, the same list the adapter drew.
                pick(cities.get(position));
            }
        });
        // Zero height with weight 1 lets the list fill the space left under the tab bar and
        // divider.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        setTabAmount(3);
    }

    /** Number of levels; starts again on the first. */
    public void setTabAmount(int amount) {
        tabBar.removeAllViews();
        tabs.clear();
        for (int i = 0; i < amount; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Converted to pixels; at density 2.0 this is 24 px.
            int padding = dp(12);
            textView.setPadding(padding, padding, padding, padding);
            // Final so each click listener selects its own tab.
            final Tab tab = new Tab(i, textView);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
            tabs.add(tab);
            tabBar.addView(textView);
        }
        // After a rebuild only tab 0 is visible, reading the hint and coloured as selected.
        current = 0;
        clearTabsFrom(0);
        showTabs();
    }

    /** The entries of the current level. */
    public void setCities(ArrayList<City> cities) {
        // A null list becomes empty so the adapter never reads null.
        this.cities = cities == null ? new ArrayList<City>() : cities;
        items.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    private void pick(City city) {
        // Captured before current advances, so the listener gets the level the entry was picked
        // on.
        int level = current;
        tabs.get(level).textView.setText(city.getCityName());
        // On the last level current stays put, so a later pick overwrites that tab's name.
        if (level + 1 < tabs.size()) {
            // With three tabs, a pick on level 0 sets tab 1 to the hint and hides tab 2,
            // discarding earlier picks below.
            clearTabsFrom(level + 1);
            current = level + 1;
        }
        showTabs();
        items.notifyDataSetChanged();
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, level);
        }
    }

    private void selectTab(Tab tab) {
        if (tab.index == current) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        // Moving to an earlier tab keeps the later tabs' names; only a new pick on this level
        // clears them.
        current = tab.index;
        showTabs();
        items.notifyDataSetChanged();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    /** The tab at from shows the hint; the ones after it are hidden until reached. */
    private void clearTabsFrom(int from) {
        for (int i = from; i < tabs.size(); i++) {
            tabs.get(i).textView.setText(i == from ? HINT : "");
            tabs.get(i).textView.setVisibility(i == from ? VISIBLE : GONE);
        }
    }

    private void showTabs() {
        for (Tab tab : tabs) {
            tab.textView.setTextColor(tab.index == current ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to nearest: 15 dp at density 1.5 gives 22.5 + 0.5,
        // which becomes 23 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The current level's entries; the one named on the current tab is marked. */
    private class Items extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows already carry size and padding, but text and colour are set on every
            // bind.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setPadding(dp(15), dp(12), dp(15), dp(12));
            }
            String name = cities.get(position).getCityName();
            // The size check guards an empty tab list; String.valueOf turns a null name into text
            // so equals cannot fail on null.
            boolean chosen = tabs.size() > current
                    && String.valueOf(name).equals(tabs.get(current).textView.getText().toString());
            textView.setText(name);
            textView.setTextColor(chosen ? COLOR_SELECTED : COLOR_NORMAL);
            return textView;
        }
    }
}
