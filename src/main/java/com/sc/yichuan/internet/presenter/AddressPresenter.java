/*
 * Manages the user's delivery addresses for an AddressView: listing, adding, editing, deleting and
 * marking one as default. Every method shows progress with start, sends one request, and in either
 * callback calls stop and then a view method matched to the operation, so the view handles each
 * reply separately while all share one error path. Four requests go through HttpHelperV2 with the
 * stored user and enterprise ids; setDefault alone uses the older HttpHelper with loadDate and
 * reads the user from SPUtils by key.
 */
package com.sc.yichuan.internet.presenter;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.AddressView;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

public class AddressPresenter  extends BasePresenter
{
    private AddressView mView;

    public AddressPresenter(AddressView mView)
    {
        this.mView = mView;
    }

    /**
     * Only the address id comes from the caller and is escaped with JSONObject.quote; the user and
     * enterprise ids are read from SPUtils at call time.
     */
    public void delete(String id)
    {
        this.mView.start();
	       HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Address/DeleteAddress", "{\"userId\":\""+ SPUtils.init().getUserId() +"\",\"id\":"+JSONObject.quote(id)+",\"entId\":\""+ SPUtils.init().getEntId() +"\"}").loadDateV2(new OnLoadResult() {
			@Override
			public void loadError(String error)
            {
				mView.stop();
				mView.error(error);
			}

			@Override
			public void loadValue(JSONObject jsonObject) throws JSONException {
				mView.stop();
				mView.delete(jsonObject);
			}
		});
    }

    /**
     * Creates an address by sending id "0" to the same endpoint that update uses. Each free-text
     * field is escaped with JSONObject.quote, and isDefault becomes the string "1" or "0", so true
     * goes out as "isDefault":"1".
     */
    public void add(String name,String area,String shi,String sheng,String xiang,String tel,boolean isDefault){
    	this.mView.start();
	       HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Address/UpdateUserAddress", "{\"id\":\"0\",\"acceptName\":"+JSONObject.quote(name)+",\"prefecture\":"+JSONObject.quote(area)+",\"city\":"+JSONObject.quote(shi)+",\"province\":"+JSONObject.quote(sheng)+",\"address\":"+JSONObject.quote(xiang)+",\"telphone\":"+JSONObject.quote(tel)+",\"isDefault\":\""+(isDefault?"1":"0")+"\",\"entId\":\""+ SPUtils.init().getEntId() +"\",\"userid\":\""+ SPUtils.init().getUserId() +"\"}").loadDateV2(new OnLoadResult() {
				@Override
				public void loadError(String error)
	            {
					mView.stop();
					mView.error(error);
				}

				@Override
				public void loadValue(JSONObject jsonObject) throws JSONException {
					mView.stop();
					mView.add(jsonObject);
				}
			});
    }

    /**
     * Builds the same body as add but puts the caller's id in place of "0" and spells the user key
     * userId where add uses userid; the reply goes to the view's update method rather than add.
     */
    public void update(String id,String name,String area,String shi,String sheng,String xiang,String tel,boolean isDefault)
    {
        this.mView.start();
	       HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Address/UpdateUserAddress", "{\"id\":"+JSONObject.quote(id)+",\"acceptName\":"+JSONObject.quote(name)+",\"prefecture\":"+JSONObject.quote(area)+",\"city\":"+JSONObject.quote(shi)+",\"province\":"+JSONObject.quote(sheng)+",\"address\":"+JSONObject.quote(xiang)+",\"telphone\":"+JSONObject.quote(tel)+",\"isDefault\":\""+(isDefault?"1":"0")+"\",\"userId\":\""+ SPUtils.init().getUserId() +"\",\"entId\":\""+ SPUtils.init().getEntId() +"\""+"}").loadDateV2(new OnLoadResult() {
			@Override
			public void loadError(String error)
            {
				mView.stop();
				mView.error(error);
			}

			@Override
			public void loadValue(JSONObject jsonObject) throws JSONException {
				mView.stop();
				mView.update(jsonObject);
			}
		});
    }

    /**
     * Takes no arguments, because the list is scoped entirely by the stored user and enterprise
     * ids.
     */
    public void getAddress()
    {
        this.mView.start();
	    HttpHelperV2.setValue("https://m.shop.example/SKB2BApi/Address/GetUserAddress",
				"{\"userId\":\""+SPUtils.init().getUserId()+"\",\"entId\":\""+SPUtils.init().getEntId()+"\"}").loadDateV2(new OnLoadResult() {
			@Override
			public void loadError(String error) {
				mView.stop();
				mView.error(error);
			}

			@Override
			public void loadValue(JSONObject jsonObject) throws JSONException {
				mView.stop();
				mView.getAddress(jsonObject);
			}
		});
    }

    /**
     * Identifies the user by the SPUtils value stored under the key "id" rather than by getUserId,
     * and names the action in a type field of the body; this loadValue declares no JSONException.
     */
    public void setDefault(String id){
    	mView.start();
    	HttpHelper.setValue("http://203.0.113.18:8081/jiekou/app_address.ashx", "{\"type\":\"setDefault\",\"id\":"+JSONObject.quote(id)+",\"userid\":\""+SPUtils.init().getStringVlue("id")+"\"}").loadDate(new OnLoadResult() {
			@Override
			public void loadError(String error) {
				mView.stop();
				mView.error(error);
			}

			@Override
			public void loadValue(JSONObject jsonObject) {
				mView.stop();
				mView.setDefaultAddress(jsonObject);
			}
		});
    }

}
