/*
 * Keeps a list of MapBean points together with the AMap markers drawn for them. Points are added
 * one at a time with setMapBeanList, or the list is replaced from search PoiItems with
 * setPoiItemList. addToMap draws markers for points not already at an existing marker's position,
 * while addOneToMap draws only the last point with a fuller snippet. Icon colour follows the
 * customer and order flags, zoomToSpan fits the camera to the points, and removeFromMap deletes
 * every marker. Each marker's object holds the index of the point it was made from, since
 * positions in the two lists can differ.
 */
package com.sc.yichuan.gould_map;

import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.sc.yichuan.R;
import com.sc.yichuan.bean.map.MapBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

public class PoiOverlay {
  /**
   * Only zoomToSpan checks this for null. The add methods rely on their catch blocks instead.
   */
  private AMap mAMap;
  /**
   * Every helper getter indexes this list directly, so an index outside its range throws
   * IndexOutOfBoundsException.
   */
  private List<MapBean> mPois = new ArrayList<>();
  /**
   * Markers in the order they were added. This can differ from point order when addToMap skips
   * points that share a position.
   */
  private ArrayList<Marker> mPoiMarks = new ArrayList<>();
  private boolean isShowName = false;
  private boolean lastIsShowName = false;

  public PoiOverlay(AMap amap) {
    mAMap = amap;
  }

  private String getAddress(int paramInt) {
    return mPois.get(paramInt).getAddress();
  }

  private LatLngBounds getLatLngBounds() {
    // The loop includes every point and returns the built bounds once i reaches the list size.
    LatLngBounds.Builder localBuilder = LatLngBounds.builder();
    for (int i = 0; ; i++) {
      if (i >= mPois.size()) {
        return localBuilder.build();
      }
      localBuilder.include(mPois.get(i).getLatLng());
    }
  }

  private MarkerOptions getMarkerOptions(int paramInt, LatLng paramLatLng) {
    // The snippet is the point's own snippet with ",msg" appended; for example, snippet "B"
    // becomes "B,msg".
    return new MarkerOptions()
        .position(paramLatLng)
        .title(getTitle2(paramInt))
        .snippet(getSnippet2(paramInt) + ",msg")
        .icon(createMarkerIcon(paramInt, getTitle2(paramInt)));
  }

  private MarkerOptions getOneMarkerOptions(int paramInt, LatLng paramLatLng) {
    // Packs the point's fields into the snippet as segments that start with markers. For example,
    // address "X", msg "m", id "7", customer true, existLatlon true and placeOrder false give
    // "X,msgm,id7,customtrue,latlngtrue,orderfalse".
    return new MarkerOptions()
        .position(paramLatLng)
        .title(getName2(paramInt))
        .snippet(getAddress(paramInt)
            + ",msg"
            + getMsg2(paramInt)
            + ",id"
            + getPoiId(paramInt)
            + ",custom"
            + isCustomer2(paramInt)
            + ",latlng"
            + isExistLatlon2(paramInt)
            + ",order"
            + isPlaceOrder2(paramInt))
        .icon(createMarkerIcon(paramInt, getName2(paramInt)));
  }

  protected BitmapDescriptor createMarkerIcon(int index, String title) {
    // A new ImageView is made for each call, and fromView renders its background drawable into the
    // marker bitmap.
    ImageView img = new ImageView(AppManager.context.getApplicationContext());

    // A customer who has placed an order gets purple, a customer without an order gets blue, and a
    // non-customer gets red whatever the order flag says.
    if (mPois.get(index).isCustomer()) {
      if(mPois.get(index).isPlaceOrder()){
        img.setBackgroundResource(R.drawable.ic_marker_purple);
      }else{
        img.setBackgroundResource(R.drawable.ic_marker_blue);
      }
    } else {
      img.setBackgroundResource(R.drawable.ic_marker_red);
    }

    return BitmapDescriptorFactory.fromView(img);
  }

  public void addOneToMap() {
    try {
      // Uses the last point. On an empty list the index is -1, get throws, and the exception goes
      // to ShowUtils.showErrorLog, so no marker is added.
      int i = mPois.size() - 1;
      LatLng localLatLng = mPois.get(i).getLatLng();
      MarkerOptions localMarkerOptions = getOneMarkerOptions(i, localLatLng);
      Marker localMarker = mAMap.addMarker(localMarkerOptions);
      // Stores the point index on the marker so a click handler can recover the point through
      // getPoiItem.
      localMarker.setObject(i);
      mPoiMarks.add(localMarker);
    } catch (Exception localException) {
      ShowUtils.showErrorLog(localException);
    }
  }

  /**
   * Skips any point whose position exactly equals an existing marker's position and adds markers
   * for the remaining points in this pass.
   */
  public void addToMap() {
    try {
      // Compares each point against every existing marker, which takes time proportional to points
      // times markers.
      for (int i=0;i<mPois.size(); i++) {

        LatLng localLatLng2 = mPois.get(i).getLatLng();
        Iterator<Marker> localIterator = mPoiMarks.iterator();
        boolean isExist = false;
        while (localIterator.hasNext()) {
          LatLng localLatLng1 = localIterator.next().getPosition();
          double d1 = localLatLng2.longitude;
          double d2 = localLatLng1.longitude;
          // Doubles are compared exactly, so two points a tiny distance apart both get markers.
          if (d1 != d2) {
            continue;
          }
          double d3 = localLatLng2.latitude;
          double d4 = localLatLng1.latitude;

          if (d3 != d4) {
            continue;
          }
          isExist = true;
          break;
        }
        if (isExist == false) {
          MarkerOptions localMarkerOptions = getMarkerOptions(i, localLatLng2);
          Marker localMarker1 = mAMap.addMarker(localMarkerOptions);
          localMarker1.setObject(i);
          // New markers grow from zero to full size over 1000 ms.
          ScaleAnimation localScaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
          localScaleAnimation.setDuration(1000);
          localMarker1.setAnimation(localScaleAnimation);
          mPoiMarks.add(localMarker1);
        } else {
          continue;
        }
      }


    } catch (Throwable th) {
      // Any throwable ends the pass early; markers added before it stay on the map and in
      // mPoiMarks.
      th.printStackTrace();
    }
  }

  protected boolean isCustomer2(int paramInt) {
    return mPois.get(paramInt).isCustomer();
  }

  protected String getMsg2(int paramInt) {
    return mPois.get(paramInt).getMsg();
  }

  protected String getName2(int paramInt) {
    return mPois.get(paramInt).getName();
  }

  protected String getSnippet2(int paramInt) {
    return mPois.get(paramInt).getSnippet();
  }

  protected String getTitle2(int paramInt) {
    return mPois.get(paramInt).getTitle();
  }

  protected boolean isExistLatlon2(int paramInt) {
    return mPois.get(paramInt).isExistLatlon();
  }

  /**
   * Matches markers with equals and returns the marker's position in mPoiMarks, or -1 if it is not
   * found. That position is a marker index, which need not equal the point index stored on the
   * marker.
   */
  public int getPoiIndex(Marker paramMarker) {
    for (int i = 0; ; i++) {
      if (i >= mPoiMarks.size()) {
        return -1;
      }
      if (mPoiMarks.get(i).equals(paramMarker)) {
        return i;
      }
    }
  }

  public MapBean getPoiItem(int paramInt) {
    // Out-of-range indices, such as -1 from getPoiIndex, return null instead of throwing.
    if ((paramInt >= 0) && (paramInt < mPois.size())) {
      return mPois.get(paramInt);
    }
    return null;
  }

  protected boolean isPlaceOrder2(int paramInt) {
    return mPois.get(paramInt).isPlaceOrder();
  }

  public void removeFromMap() {
    try {
      Iterator<Marker> localIterator = mPoiMarks.iterator();
      while (true) {
        // Removes each marker from the map, then empties the list. mPois is left untouched, so a
        // later addToMap redraws every point.
        if (!localIterator.hasNext()) {
          mPoiMarks.clear();
          return;
        }
        localIterator.next().remove();
      }
    } catch (Exception localException) {
      ShowUtils.showErrorLog(localException);
    }
  }

  public void setMapBeanList(MapBean paramMapBean) {
    // Appends the point; calling it twice with the same bean stores it twice.
    mPois.add(paramMapBean);
  }

  public void setPoiItemList(List<PoiItem> paramList) {
    // Replaces the list, dropping points added through setMapBeanList. Markers already on the map
    // are not affected.
    mPois = new ArrayList<>();
    Iterator<PoiItem> localIterator = paramList.iterator();
    while (true) {
      if (!localIterator.hasNext()) {
        return;
      }
      PoiItem localPoiItem = localIterator.next();
      LatLonPoint localLatLonPoint = localPoiItem.getLatLonPoint();
      // Each PoiItem becomes a MapBean with the constructor's first flag set to false, plus its
      // coordinates, title and snippet.
      mPois.add(new MapBean(false, new LatLng(localLatLonPoint.getLatitude(),
          localLatLonPoint.getLongitude()), localPoiItem.getTitle(), localPoiItem.getSnippet()));
    }
  }

  public void zoomToSpan() {
    try {
      // An empty list leaves the camera unchanged.
      if ((mPois != null) && (mPois.size() > 0)) {
        if (mAMap == null) {
          return;
        }
        // One point cannot form bounds with any span, so the camera centres on it at zoom 18. Two
        // or more points are fitted inside the view with 200 px of padding.
        if (mPois.size() == 1) {
          LatLng localLatLng = mPois.get(0).getLatLng();
          mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(localLatLng, 18f));
        } else {
          LatLngBounds localLatLngBounds = getLatLngBounds();
          mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(localLatLngBounds, 200));
        }
      }
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  protected String getPoiId(int paramInt) {
    // Supplies the id segment of the snippet built in getOneMarkerOptions.
    return mPois.get(paramInt).getId();
  }
}
