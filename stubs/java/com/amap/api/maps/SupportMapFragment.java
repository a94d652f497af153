// Stand-in for the AMap map SDK (map renderer, not served): a plain map that records markers, camera and settings and draws no map.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment showing a MapView; its map exists before the view does. */
public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext(), map);
    }

    public AMap getMap() {
        return map;
    }
}
