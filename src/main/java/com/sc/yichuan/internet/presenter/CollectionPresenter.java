/*
 * Lists and deletes the user's collected goods for a CollectionView. Both methods call start, post
 * through HttpHelperV2 with the stored user and enterprise ids, and call stop in each callback
 * before reporting.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.CollectionView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class CollectionPresenter extends BasePresenter {
    private CollectionView mView;
    public CollectionPresenter(CollectionView mView) {
        this.mView = mView;
    }

    /**
     * A failure here goes to del_eror rather than error, so the view can tell a failed delete from
     * a failed list load; success goes to del.
     */
    public void delete(String id)
    {
        mView.start();
       HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/DltCollectionQuery", "{\"userId\":\""+SPUtils.init().getUserId()+"\",\"entid\":\""+SPUtils.init().getEntId()+"\",\"id\":"+JSONObject.quote(id)+"}").loadDateV2(new OnLoadResult() {
        @Override
        public void loadError(String error) {
            mView.stop();
            mView.del_eror(error);

        }

        @Override
        public void loadValue(JSONObject mJsonObject) throws JSONException {
            mView.stop();
            mView.del(mJsonObject);

        }
    });

    }

    /**
     * id here is the page index, not a record id. It is sent as a string along with size, so
     * getData(1, 10) sends "pageIndex":"1","pageSize":"10".
     */
    public void getData(int id, int size)  {
        mView.start();
        HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/GoodsCollectionQuery", "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"entid\":\""+ SPUtils.init().getEntId() +"\",\"pageIndex\":\""+id+"\",\"pageSize\":\""+size+"\"}").loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);

            }

            @Override
            public void loadValue(JSONObject mJsonObject) throws JSONException {
                mView.stop();
                mView.getData(mJsonObject);

            }
        });

    }
}
