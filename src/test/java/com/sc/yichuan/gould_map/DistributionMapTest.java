/*
 * Tests the sales rep's customer map. It grants location, logs in as a rep, opens the map and
 * confirms a refresh. It then waits until the customers appear in the app's SQLite table, checks
 * the single marker and its info, moves that customer's point in the point picker, and checks both
 * the server store and the local row.
 */
package com.sc.yichuan.gould_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The customer map: a sales rep's customers are fetched, kept in the map table and marked, and a
 * customer's point is moved.
 */
public class DistributionMapTest extends JobTest {

    /**
     * Opens the database read-only on each call, so it reads what the activity last wrote; rows
     * come as "id name Latitude", one per line in id order.
     */
    private static String stored() {
        StringBuilder sb = new StringBuilder();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery("select id, name, Latitude from map order by id", null)) {
            while (c.moveToNext()) sb.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2)).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void refreshingStoresAndMarksTheRepsCustomersAndAPointCanBeMoved() {
        Application app = RuntimeEnvironment.getApplication();
        // Location is granted and switched to high accuracy, so the map screen can locate without
        // prompting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        logIn("rep", "888888");
        DistributionMapActivity map = open(DistributionMapActivity.class);
        click(map, R.id.tv_refresh_map);
        clickDialog("刷新");
        // 示例社区诊所 has only an address, which the geocoder (no service here) can't place.
        until("the customers are stored", () -> stored().equals("1001 示例大药房 30.6412\n1002 示例社区诊所 \n"));

        // Only 1001 has a latitude, so it is the only customer that gets a marker.
        AMap aMap = ((MapView) map.findViewById(R.id.mapv_distribution)).getMap();
        List<Marker> markers = aMap.getMarkers();
        assertEquals(1, markers.size());
        // Clicking the marker shows that customer's name, address and contact in the screen's
        // texts.
        aMap.clickMarker(markers.get(0));
        String shown = texts(map);
        assertTrue(shown, shown.contains("示例大药房") && shown.contains("四川省成都市武侯区示例路1号") && shown.contains("张明 13800000001"));

        // its point moved: the map is dragged to the new place and saved
        click(map, R.id.iv_uplocation);
        SelectPointActivity point = next(map, SelectPointActivity.class);
        ((SupportMapFragment) point.getSupportFragmentManager().findFragmentById(R.id.map)).getMap()
                .moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.65, 104.05)));
        // Lets the camera change reach the picker before saving, so the saved point is the new
        // centre.
        settle();
        click(point, R.id.btn_save_latlng);
        assertEquals("上传成功", toast());
        // The server's point for 1001 now holds the new latitude.
        assertEquals("30.65", server.store.find("customerPoints", "id", "1001").path("Latitude").asText());
        // The local row is updated too, not only the server.
        assertTrue(stored(), stored().startsWith("1001 示例大药房 30.65\n"));
    }
}
