/*
 * Walks an AddressSelector through the three levels of a small province, city and district tree,
 * checking the tab labels and the order of the item and tab callbacks. The item listener feeds
 * each picked node's children back in as the next list, and selecting tab 0 restores the
 * provinces, so the list always shows the level of the open tab.
 */
package com.norlavo.adressselectorlib;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressSelectorTest {

    /**
     * Leaves get an empty child list, not null.
     */
    private static City city(String name, City... children) {
        City city = new City();
        city.setName(name);
        city.setCityList(new ArrayList<>(Arrays.asList(children)));
        return city;
    }

    /**
     * Renders the tab bar, the selector's first child, as labels each followed by |, with - for
     * hidden tabs, e.g. 四川|请选择|-|.
     */
    private static String tabs(AddressSelector selector) {
        LinearLayout bar = (LinearLayout) selector.getChildAt(0);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView tab = (TextView) bar.getChildAt(i);
            sb.append(tab.getVisibility() == View.VISIBLE ? tab.getText() : "-").append('|');
        }
        return sb.toString();
    }

    @Test
    public void levelsAreChosenOneAfterAnother() {
        final ArrayList<City> provinces = new ArrayList<>(Arrays.asList(
                city("四川", city("成都", city("武侯区"), city("锦江区")), city("绵阳", city("涪城区"))),
                city("重庆", city("重庆", city("渝中区")))));
        final List<String> picks = new ArrayList<>();
        final AddressSelector selector = new AddressSelector(RuntimeEnvironment.getApplication());
        selector.setTabAmount(3);
        selector.setCities(provinces);
        // As AddressPopuWindow does: the children of a pick become the next level's list.
        selector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector s, CityInterface city, int position) {
                picks.add(position + ":" + city.getCityName());
                s.setCities(city.getDatas());
            }
        });
        selector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector s, AddressSelector.Tab tab) {
                picks.add("tab" + tab.getIndex());
                if (tab.getIndex() == 0) {
                    s.setCities(provinces);
                }
            }

            @Override
            public void onTabReselected(AddressSelector s, AddressSelector.Tab tab) {
                picks.add("again" + tab.getIndex());
            }
        });
        // The third child of the selector holds the choices.
        ListView list = (ListView) selector.getChildAt(2);
        assertEquals("请选择|-|-|", tabs(selector));

        // The position argument picks the item: index 0 fills tab 0 with 四川 and opens the next tab
        // as 请选择.
        list.performItemClick(null, 0, 0);
        assertEquals("四川|请选择|-|", tabs(selector));
        list.performItemClick(null, 1, 1);
        assertEquals("四川|绵阳|请选择|", tabs(selector));
        // 绵阳 has a single district, so the list now holds one item.
        assertEquals(1, list.getAdapter().getCount());

        // Going back to the provinces and picking another one starts the later levels anew.
        ((LinearLayout) selector.getChildAt(0)).getChildAt(0).performClick();
        ((LinearLayout) selector.getChildAt(0)).getChildAt(0).performClick();
        // Tab 0 was selected (reloading provinces) and then reselected, and neither changes the
        // later tabs' labels until a new pick.
        assertEquals("四川|绵阳|请选择|", tabs(selector));
        list.performItemClick(null, 1, 1);
        // Picking a different province resets the later levels: the second tab shows 请选择 again and
        // the third is hidden.
        assertEquals("重庆|请选择|-|", tabs(selector));
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 0, 0);
        assertEquals("重庆|重庆|渝中区|", tabs(selector));
        // The log shows index:name for picks and tab/again entries for the tab callbacks, in the
        // order they fired.
        assertEquals("[0:四川, 1:绵阳, tab0, again0, 0:重庆, 1:重庆, 2:渝中区]", picks.toString());
    }
}
