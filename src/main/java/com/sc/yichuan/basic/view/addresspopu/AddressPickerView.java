/*
 * Reads location.json once, at construction, into a three-level Node tree (provinces, cities,
 * areas), then one RecyclerView shows the children at whichever level is active. The array picked
 * holds the choice made at each level, and level selects the list that current() returns. Every
 * change to picked or level is followed by showLevel, which redraws the tabs and the list. pick()
 * is the only place choices are made; it clears deeper choices and moves on, and sure() hands the
 * three picks to the listener only when none is missing.
 */
package com.sc.yichuan.basic.view.addresspopu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sc.yichuan.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / area picker over the bundled location.json (the same data as
 * AddressPopuWindow: provinces with "name" and "city", cities with "name" and "area", areas as
 * names; a "code" next to a name is passed on when present). Picking a row opens the next level, a
 * tab goes back to its level, and 确定 reports the three names and codes once all three are
 * picked.
 */
public class AddressPickerView extends RelativeLayout {

    public interface OnAddressPickerSureListener {
        void onSureClick(String province, String city, String area,
                         String provinceCode, String cityCode, String areaCode);
    }

    /**
     * A location of any level: a province's children are its cities, a city's children are its
     * areas, and area nodes keep an empty list.
     */
    private static class Node {
        final String name, code;
        final List<Node> children = new ArrayList<>();

        Node(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    /**
     * Root of the tree, filled only by load(); when the asset cannot be read or parsed it stays
     * empty or partial and the list shows just what was loaded.
     */
    private final List<Node> provinces = new ArrayList<>();
    /**
     * picked[i] is the choice at level i (0 province, 1 city, 2 area), null when not chosen yet;
     * pick() keeps the rule that every level below an unpicked one is also unpicked.
     */
    private final Node[] picked = new Node[3];
    private final TextView[] tabs = new TextView[3];
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Index of the level whose list is shown; current() reads picked[level - 1], so level is set
     * above 0 only once the level before it has a pick.
     */
    private int level;
    private OnAddressPickerSureListener listener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.own_view_address_picker, this, true);
        tabs[0] = findViewById(R.id.tv_province);
        tabs[1] = findViewById(R.id.tv_city);
        tabs[2] = findViewById(R.id.tv_area);
        for (int i = 0; i < 3; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(v -> {
                // A tab opens only when the level above has a pick, e.g. tapping the area tab with
                // no city chosen does nothing, because current() would have no list to read.
                if (tab == 0 || picked[tab - 1] != null) {
                    showLevel(tab);
                }
            });
        }
        findViewById(R.id.tv_sure).setOnClickListener(v -> sure());
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.own_item_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Rows are read live from current() rather than copied, which is why showLevel
                // must call notifyDataSetChanged after any change of level or picks.
                final Node node = current().get(position);
                TextView tv = (TextView) holder.itemView;
                tv.setText(node.name);
                // The highlight compares node identity with the pick at the shown level, so only
                // the row chosen at this level is coloured.
                tv.setBackgroundColor(ContextCompat.getColor(getContext(),
                        node == picked[level] ? R.color.own_selected : R.color.own_panel));
                // The click listener is set on every bind because a recycled holder may now show a
                // different node.
                tv.setOnClickListener(v -> pick(node));
            }

            @Override
            public int getItemCount() {
                return current().size();
            }
        };
        RecyclerView rv = findViewById(R.id.rv_address);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The tree is loaded before the first showLevel so the opening list already has the
        // provinces.
        load(context);
        showLevel(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    private void load(Context context) {
        StringBuilder sb = new StringBuilder();
        // The whole file is joined into one string; dropping line breaks does not change the JSON.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open("location.json"), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            JSONArray array = new JSONArray(sb.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                // optString returns an empty string when "code" is absent, so a node's code is
                // never null.
                Node province = new Node(p.getString("name"), p.optString("code"));
                JSONArray cities = p.getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    Node city = new Node(c.getString("name"), c.optString("code"));
                    JSONArray areas = c.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        // Areas may be plain strings or objects with name and code; a plain string
                        // becomes a node with an empty code.
                        Object a = areas.get(k);
                        city.children.add(a instanceof JSONObject
                                ? new Node(((JSONObject) a).getString("name"), ((JSONObject) a).optString("code"))
                                : new Node(String.valueOf(a), ""));
                    }
                    province.children.add(city);
                }
                provinces.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<Node> current() {
        // Level 0 lists the provinces; otherwise the children of the pick one level up, e.g. at
        // level 2 the areas of the picked city.
        return level == 0 ? provinces : picked[level - 1].children;
    }

    private void pick(Node node) {
        // Choosing replaces this level's pick and clears all deeper ones, e.g. a new province
        // resets city and area so the old city cannot be reported with it.
        picked[level] = node;
        for (int i = level + 1; i < 3; i++) {
            picked[i] = null;
        }
        // Moves to the next level; at the area level it stays and only redraws, which moves the
        // highlight to the new area.
        showLevel(level < 2 ? level + 1 : level);
    }

    private void showLevel(int level) {
        this.level = level;
        for (int i = 0; i < 3; i++) {
            // Each tab shows its pick, the choose prompt if its level can be opened, or blank
            // otherwise, e.g. with only a province picked: province name, prompt, blank.
            boolean reachable = i == 0 || picked[i - 1] != null;
            tabs[i].setText(picked[i] != null ? picked[i].name
                    : reachable ? getContext().getString(R.string.own_choose) : "");
            tabs[i].setTextColor(ContextCompat.getColor(getContext(),
                    i == level ? R.color.own_accent : R.color.own_text));
        }
        // The list is redrawn after level is set, since getItemCount and the rows depend on it.
        adapter.notifyDataSetChanged();
    }

    private void sure() {
        // The first unpicked level is opened instead of reporting, e.g. with province and city
        // chosen, 确定 shows the area list.
        for (int i = 0; i < 3; i++) {
            if (picked[i] == null) {
                showLevel(i);
                return;
            }
        }
        if (listener != null) {
            listener.onSureClick(picked[0].name, picked[1].name, picked[2].name,
                    picked[0].code, picked[1].code, picked[2].code);
        }
    }
}
