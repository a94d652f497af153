/*
 * Shows a fixed nine-row form of label and value pairs, keeps what the user types in each row's
 * MineBean, and on the button posts the values as a JSON string to a purchase endpoint.
 * initRecycle fills list in a set order, and postData reads the values back by position: 0, 1, 2,
 * 4, 5, 6, 7 and 8. The row order and those indices must change together. Row 3 is shown but not
 * read by postData. When the server replies, its msg is shown as a toast and the activity closes.
 */
package com.sc.yichuan.view.mine.want_buy;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.main.MineBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.BaseShare;

/**
 * @name yichuan
 * @class name：com.sc.yichuan.view.mine.want_buy
 * @class desc: 新增采购
 */
public class NewPurchaseActivity extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Holds the form state. The adapter's text watchers write into these beans and postData reads
     * from them, so both see the same objects.
     */
    private ArrayList<MineBean> list=new ArrayList<>();

    private void initRecycle(){
           // The labels are padded with ideographic spaces so that the colons line up. The values
           // start empty.
           list.add(new MineBean("　药品名称：",""));
           list.add(new MineBean("　生产厂家：",""));
           list.add(new MineBean("　　　规格：",""));
           list.add(new MineBean("　　有效期：",""));
           list.add(new MineBean("　　中包装：",""));
           list.add(new MineBean("　需求数量：",""));
           list.add(new MineBean("求购人电话：",""));
           list.add(new MineBean("　　　价格：",""));
           list.add(new MineBean("　　　留言：",""));


        recycleview.setLayoutManager(new SkLinearLayoutManager(AppManager.context));
        recycleview.setAdapter(new PerfectAdapter(AppManager.context,R.layout.item_new,list) {
            // Holds the EditText's input type from the first bind. Non-numeric rows are reset to
            // it, because a recycled holder may still carry TYPE_CLASS_NUMBER from a numeric row.
            private int defaultInputType=-1;
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                final MineBean bean= (MineBean) o;
                viewholder.setText(R.id.teName,bean.getName());
                EditText edValue=(EditText) viewholder.getView(R.id.edValue);
                if(defaultInputType<0) defaultInputType=edValue.getInputType();
                // The active watcher is stored as a tag under the edValue id, so the next bind of
                // this holder can find it.
                TextWatcher oldWatcher=(TextWatcher) edValue.getTag(R.id.edValue);
                if(oldWatcher!=null) edValue.removeTextChangedListener(oldWatcher);
                // setText runs after the old watcher is removed and before the new one is added.
                // Without that order, a recycled view would copy this bean's value into the bean
                // it showed before.
                edValue.setText(bean.getValue());
                // Positions 4 to 7 get the number keyboard. Every other row gets back the default
                // type.
                if(viewholder.getPosition()==4||viewholder.getPosition()==5
                        ||viewholder.getPosition()==6||viewholder.getPosition()==7)
                    edValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                else edValue.setInputType(defaultInputType);
                // The previous watcher is removed on every bind, so a reused view holder only
                // writes into the bean it is currently bound with.
                TextWatcher watcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change stores the whole current text, so the bean always holds what
                        // the field shows.
                        bean.setValue(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                edValue.addTextChangedListener(watcher);
                edValue.setTag(R.id.edValue, watcher);
            }
        });
    }

    // Escapes a value for embedding inside a JSON string literal.
    private static String jsonEscape(String value){
        // A null value is returned as the bare word null. Inside the surrounding quotes it is sent
        // as the text "null".
        if(value==null) return "null";
        // JSONObject.quote adds outer quotes and escapes quotes, backslashes and control
        // characters. The substring then removes the outer quotes. For example, a"b becomes "a\"b"
        // and then a\"b.
        String quoted=JSONObject.quote(value);
        return quoted.substring(1,quoted.length()-1);
    }

    private void postData(){
        // An empty price is sent as "0". buy_time, article_id, PageIndex and pageSize are always
        // sent empty.
        String price=list.get(7).getValue();
        // buy_name and UserID come from the shared preferences under "username" and "id". Every
        // other value comes from the form rows.
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_goodsqg.ashx",
                "{\"type\":\"insertReply\",\"buy_name\":\""+ jsonEscape(BaseShare.getStringVlue("username")) +"\",\"buy_tel\":\""+jsonEscape(list.get(6).getValue())+"\",\"buy_goods\":\""+jsonEscape(list.get(0).getValue())+"\",\"product_name\":\""+jsonEscape(list.get(1).getValue())+"\",\"buy_spec\":\""+jsonEscape(list.get(2).getValue())+"\",\"buy_number\":\""+jsonEscape(list.get(5).getValue())
                        +"\",\"buy_price\":\""+jsonEscape(price.isEmpty()?"0":price)+"\",\"buy_time\":\"\",\"article_id\":\"\",\"UserID\":\""+ jsonEscape(BaseShare.getStringVlue("id")) +"\",\"message\":\""+jsonEscape(list.get(8).getValue())+"\",\"buy_zbz\":\""+jsonEscape(list.get(4).getValue())+"\",\"PageIndex\":\"\",\"pageSize\":\"\"}"
        ).loadDate(new OnLoadResult() {
            @Override
            public void loadValue(JSONObject json) {
                try {
                    // The reply must have the shape Result[0][0].msg. Any other shape throws
                    // JSONException, which is only printed, so no toast appears and the activity
                    // stays open.
                    ShowUtils.showToast(((JSONObject)( (JSONArray)json.getJSONArray("Result")
                            .get(0)).get(0)).getString("msg"));
                    // Closing returns to the request list, whose onRestart reloads page 1 so the
                    // new entry appears.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request gives no message and leaves the form open with its values.
            @Override
            public void loadError(String e) {

            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_purchase);
        // Binding must come before initRecycle, which uses recycleview.
        ButterKnife.bind(this);
        setToolBar("新增采购");
        initRecycle();
    }
    @OnClick(R.id.btnLog)
    public void onViewClicked() {
        // The request is asynchronous; the server's msg toast reports the result.
        postData();

    }


}
