/*
 * Lists, uploads, renames, deletes and downloads the signed-in user's qualification documents, and
 * fetches an order's outbound numbers, reporting every outcome to one TagView. Most requests use
 * loadDateV2, whose callbacks call stop and then sucess or error directly. getZZDownload uses
 * loadDateV3 instead, which hands over the raw OkHttp Response. It packs the outcome into a
 * Message for the handler field, which stops loading and calls the view. downloadZz passes a
 * listener, and each call of it stops loading after reporting as code -2.
 */
package com.sc.yichuan.internet.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.sc.yichuan.basic.BasePresenter;
import com.sc.yichuan.basic.utils.http.OnCallResult;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.basic.utils.http.v2.HttpHelperV2;
import com.sc.yichuan.internet.iview.TagView;

import java.io.File;
import java.net.URLDecoder;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

/**
 * Presenter for qualification documents; the number passed to TagView.sucess tells the view which
 * action finished: -2 download, -1 located download, 0 list, 1 upload, 2 delete, 3 rename,
 * 4 an order's outbound numbers.
 */
public class QualificationsPresenter extends BasePresenter {
    private TagView mView;
    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that creates the
     * presenter and calls the view there. what 0 carries JSON text for a located download, what 1
     * an error text. If the text is not valid JSON, the exception is only printed; stop has
     * already run, so the view is not left loading.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                mView.stop();
                if (msg.what == 0) {
                    mView.sucess(-1, new JSONObject(String.valueOf(msg.obj)));
                }
                if (msg.what == 1) {
                    mView.error(-1, String.valueOf(msg.obj));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public QualificationsPresenter(TagView view) {
        mView = view;
    }

    /**
     * 获取证资
     */
    public void getZZh() {
        mView.start();
        String url = "https://m.shop.example/SKB2BApi/Users/GetUserQualifications";
        // This endpoint takes the ids under the lower-case keys userid and entid.
        String para = "{\"userid\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\"}";
        HttpHelperV2.setValue(url, para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.stop();
                mView.sucess(0, obj);
            }
        });

    }

    /**
     * 更新证资名称
     *
     * @param imgurl         图片url
     * @param materialid     资质id
     * @param materialname   名称
     * @param customertypeid 客户id
     */
    public void updateQualifications(String imgurl, String materialid, String materialname, String customertypeid) {
        mView.start();
        //修改资质名称
        String url = "https://m.shop.example/SKB2BApi/Users/UpdateMaterialImgUrl";
        // All four caller values are quoted; the ids come from SPUtils, and the reply is reported
        // as code 3.
        String para = "{\"entId\":\"" + SPUtils.init().getEntId() + "\",\"userId\":\"" + SPUtils.init().getUserId() + "\",\"imgurl\":" + JSONObject.quote(imgurl) + ",\"materialId\":" + JSONObject.quote(materialid) + ",\"materialname\":" +
                JSONObject.quote(materialname) + ",\"customertypeid\":" + JSONObject.quote(customertypeid) + "}";
        HttpHelperV2.setValue(url, para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.stop();
                mView.sucess(3, obj);
            }
        });

    }


    /**
     * 下载
     */
    public void downloadZz(String detail, String name) {
        mView.start();
        FileUtils.makeRootDirectoryV2(FileUtils.filePath + FileUtils.data);
        String url;
        if (detail.contains("http")) {
            url = detail;
        } else {
            url = "https://z.shop.example/" + detail;
        }
        HttpHelperV2.setValue(url, name, (error, success, progress, f) -> {

            try {
                if (error) {
                    mView.error(-2, "下载失败");
                } else {
                    // On no error, the listener's flag, progress and file name are packed as JSON,
                    // e.g. true, 50 and a.pdf give
                    // {"isSucess":true,"progress":"50","file_name":"a.pdf"}.
                    String da = "{\"isSucess\":" + success + ",\"progress\":\"" + progress +
                            "\",\"file_name\":" + JSONObject.quote(name) + "}";
                    mView.sucess(-2, new JSONObject(da));
                }
                mView.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).downloadFile();
    }

    /**
     * 删除证资
     *
     * @param detail 图片url
     */
    public void deletePicture(String detail, String mark) {
        // A null or empty URL shows a toast and returns before start, so no loading state begins
        // and the view gets no callback.
        if (detail == null || detail.isEmpty()) {
            ShowUtils.showToast("没有删除目标");
            return;
        }
        mView.start();
        String url = "https://m.shop.example/SKB2BApi/Users/DeleteMaterial";
        // Only the image URL and mark are sent, as imgUrl and msgId; this body carries no user or
        // company id.
        String para = "{\"imgUrl\":" + JSONObject.quote(detail) + ",\"msgId\":" + JSONObject.quote(mark) + "}";
        HttpHelperV2.setValue(url, para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.stop();
                mView.sucess(2, obj);
            }
        });

    }


    /**
     * 上传证件照片
     */
    public void updatePicture(File file) {
        // A null file shows a toast and returns before start, so nothing is sent.
        if (file == null) {
            ShowUtils.showToast("未选择图片");
            return;
        }
        ShowUtils.showLog("updatePicture");
        mView.start();
        String url = "https://m.shop.example/SKB2BApi/Users/UploadMaterial";
        HttpHelperV2.setValue(url, file).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.stop();
                mView.sucess(1, obj);
            }
        });

    }

    /**
     * 订单的出库单号：订单详情，结果为 sucess(4)
     */
    public void getData(String orderNo) {
        mView.start();
        String url = "https://m.shop.example/SKB2BApi/Order/OrderQueryDt";
        // Reuses the TagView callbacks for order details, reported as code 4, so the view must
        // check the code before reading the reply.
        String para = "{\"userId\":\"" + SPUtils.init().getUserId() + "\",\"entid\":\"" + SPUtils.init().getEntId() + "\",\"orderNo\":" + JSONObject.quote(orderNo) + "}";
        HttpHelperV2.setValue(url, para).loadDateV2(new OnLoadResult() {
            @Override
            public void loadError(String error) {
                mView.stop();
                mView.error(error);
            }

            @Override
            public void loadValue(JSONObject obj) throws JSONException {
                mView.stop();
                mView.sucess(4, obj);
            }
        });
    }

    /**
     * 获取证资定位
     *
     * @param ordernumber 编号
     */
    public void getZZDownload(String ordernumber) {
        mView.start();
        String url = "https://z.shop.example/menu/InterfanceForImage/IGetZjbgImage.ashx";
        // The order number is quoted as Djbh, and the company id comes from SPUtils.
        String para = "{\"key\":\"YOUR_API_KEY\",\"Djbh\":" + JSONObject.quote(ordernumber) + ",\"Isyz\":\"true\",\"entid\":\"" + SPUtils.init().getEntId() + "\"}";

        HttpHelperV2.setValue(url, para).loadDateV3(new OnCallResult() {
            @Override
            public void loadError(String error) {
                // The failure goes through the handler as what 1, so the view's error callback
                // receives code -1, not the plain error(String) used elsewhere.
                Message message = Message.obtain();
                message.obj = error;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void loadValue(Response obj) {
                Message message = Message.obtain();

                try {
                    // The status comes from the URL-decoded "param" response header, read as JSON.
                    // Its Message field defaults to "没有资源可下载" when absent.
                    String t = URLDecoder.decode(obj.headers().get("param"));
                    JSONObject is = new JSONObject(t);
                    t = is.optString("Message", "没有资源可下载");
                    ShowUtils.showLog("资质下载：" + t);
                    // Only the exact text "导出成功" counts as success; then the body text is wrapped
                    // as {"download":...} for the handler to parse.
                    if (t.equals("导出成功")) {
                        message.what = 0;
                        message.obj = "{\"download\":\"" + obj.body().string() + "\"}";
                    } else {
                        message.what = 1;
                        message.obj = t;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    // Any failure here, e.g. a missing header or invalid header JSON, is reported
                    // as what 1 with a fixed message instead of the exception text.
                    ShowUtils.showLog("资质下载：" + e);
                    message.what = 1;
                    message.obj = "没有可下载资源";
                    handler.sendMessage(message);
                }

            }
        });
    }


}
