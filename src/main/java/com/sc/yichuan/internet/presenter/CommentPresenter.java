/*
 * Loads a page of reviews for one article and passes them to a CommentView, calling start before
 * the request and stop first in either callback.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.CommentView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class CommentPresenter extends BasePresenter {
	private CommentView mView;
	
	public CommentPresenter(CommentView mView) {
		this.mView = mView;
	}

	/**
	 * id is escaped with JSONObject.quote and sent as articleId, and orderBy is fixed at "desc".
	 * start is the page index, not an offset, and is sent as a string along with size.
	 */
	public void getData(String id, int start, int size){
		mView.start();
		HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Goods/GoodsCriticisms", "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"entId\":\""+ SPUtils.init().getEntId() +"\",\"articleId\":"+JSONObject.quote(id)+",\"orderBy\":\"desc\",\"pageIndex\":\""+start+"\",\"pageSize\":\""+size+"\"}").loadDateV2(new OnLoadResult() {
			@Override 
			public void loadError(String error) {
				mView.stop();
				mView.error(error);
				
			}
			
			@Override
			public void loadValue(JSONObject jsonObject) throws JSONException {
				mView.stop();
				mView.getData(jsonObject);
				
			}
		});
		
	}

}
