/*
 * Shows a popup where the user picks a province, then a city, then an area in the three tabs of an
 * AddressSelector, and reports the three names. The constructor inflates and styles the window and
 * parses the location.json asset into a three-level tree of City objects in mCityList. Item clicks
 * walk down that tree, storing each chosen name and the child list for the next tab. Tab clicks
 * redisplay the list stored for that level. The listener set through setOnResultAddressListener
 * receives the names once an area is clicked.
 */
package com.norlavo.adressselectorlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressPopuWindow extends PopupWindow {

    /**
     * Top level of the parsed tree, with one City per province holding its cities, each holding
     * its areas; it is filled once in the constructor.
     */
    private ArrayList<City> mCityList = new ArrayList<>();
    /**
     * Child lists of the last clicked province and city; each stays null until that level is first
     * chosen, which the tab listener checks.
     */
    private ArrayList<City> mlist2;
    private ArrayList<City> mlist3;

    /**
     * Names picked at each level, passed together to the listener when an area is clicked.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    private onResultAddress listener;

    public AddressPopuWindow(final Activity activity) {

        super(activity);

        LayoutInflater mLayoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Without an inflater the constructor stops here, leaving the popup with no content, size
        // or listeners.
        if (mLayoutInflater == null) {
            return;
        }

        View view = mLayoutInflater.inflate(R.layout.popu_address_selector, null);
        setContentView(view);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // Height is three fifths of the display, multiplied before dividing so integer math keeps
        // precision: a 1920 px display gives 5760 / 5 = 1152.
        setHeight(activity.getWindowManager().getDefaultDisplay().getHeight() * 3 / 5);
        setFocusable(true);
        setAnimationStyle(R.style.Animation);

        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from the close icon, an outside tap or an area
                // pick.
                MWindowManager.init(activity).lighton();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The whole asset is read into one string; it must be an array of objects with name and
        // city, each city an object with name and an area array of plain strings.
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(activity.getAssets().open("location.json")));
            StringBuffer sb = new StringBuffer();
            String temp = null;
            while ((temp = in.readLine()) != null) {
                sb.append(temp);
            }

            JSONArray jsonarray = new JSONArray(sb.toString());
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                City city = new City();
                ArrayList<City> list = new ArrayList<>();
                city.setName(jsonObject.getString("name"));
                JSONArray jsonArray2 = jsonObject.getJSONArray("city");
                for (int j = 0; j < jsonArray2.length(); j++) {
                    JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                    City city2 = new City();
                    ArrayList<City> list2 = new ArrayList<>();
                    city2.setName(jsonObject2.getString("name"));
                    JSONArray jsonArray3 = jsonObject2.getJSONArray("area");
                    for (int k = 0; k < jsonArray3.length(); k++) {
                        City city3 = new City();
                        city3.setName(jsonArray3.getString(k));
                        list2.add(city3);
                    }
                    city2.setCityList(list2);
                    list.add(city2);
                }
                city.setCityList(list);
                mCityList.add(city);

            }
        } catch (JSONException | IOException e) {
            // A read or parse failure is only logged; provinces added before the failure stay in
            // mCityList, and the selector still opens with them.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        AddressSelector selector = (AddressSelector) view.findViewById(R.id.as_address);
        selector.setTabAmount(3);
        selector.setCities(mCityList);
        selector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int position) {

                // Each case treats position as the level picked; levels 0 and 1 show the clicked
                // entry's children as the next list.
                switch (position) {
                    case 0:
                        mProvince = city.getCityName();
                        mlist2 = city.getDatas();
                        selector.setCities(mlist2);
                        break;

                    case 1:
                        mCity = city.getCityName();
                        mlist3 = city.getDatas();
                        selector.setCities(mlist3);
                        break;

                    case 2:
                        // Dismissal happens before the area name is stored and reported.
                        dismiss();
                        mArea = city.getCityName();
                        if (listener != null) {
                            listener.result(mProvince, mCity, mArea);
                        }
                        break;
                }
            }
        });

        selector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab currentTab) {

                switch (currentTab.getIndex()) {
                    case 0:
                        selector.setCities(mCityList);
                        break;

                    case 1:
                        // Before any province has been clicked, mlist2 is null, so picking this
                        // tab leaves the current list showing.
                        if (mlist2 != null) {
                            selector.setCities(mlist2);
                        }
                        break;

                    case 2:
                        if (mlist3 != null) {
                            selector.setCities(mlist3);
                        }
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    /**
     * Replaces any earlier listener; null turns reporting off, since the area click checks for it.
     */
    public void setOnResultAddressListener(onResultAddress listener) {
        this.listener = listener;
    }
}
