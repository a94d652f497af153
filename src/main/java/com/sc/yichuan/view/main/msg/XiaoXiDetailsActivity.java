/*
 * Loads one message by id and renders its HTML body with its title and time; tapping the body
 * opens a link taken from it. onCreate reads the "id" and "name" extras supplied by the list
 * screens, uses the name as the toolbar title and asks MessagePresenter for that id. The presenter
 * then calls getData, start and stop. getData decodes the body for display, and the click handler
 * extracts a URL with GetHtmlUrl and passes it to an ACTION_VIEW intent.
 */
package com.sc.yichuan.view.main.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.HtmlUtils;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.internet.iview.MessageView;
import com.sc.yichuan.internet.presenter.MessagePresenter;
import com.sc.yichuan.view.utils.Base64Utils;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

public class XiaoXiDetailsActivity extends BaseActivity implements MessageView {
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private MessagePresenter presenter;

    @Override
    public void error(String error) {
        ShowUtils.showToast(error);
    }

    @Override
    public void getData(JSONObject object) throws JSONException {
        // Only the first entry is used. An empty array makes getJSONObject(0) throw JSONException
        // out of this method.
        JSONObject jsonObject = object.getJSONArray("list").getJSONObject(0);
        final String content = jsonObject.getString("Content");
        // The content goes through Base64Utils.baseConvertStr and is then URL-decoded before
        // rendering. The one-argument URLDecoder.decode uses the platform default charset.
        HtmlUtils.init(tvMessage, URLDecoder.decode(Base64Utils.baseConvertStr(content)))
                .setImgFill(false);
        tvTitle.setText(jsonObject.getString("Title"));
        tvTime.setText(jsonObject.getString("Add_Time"));
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The link is searched for in the decoded text that is displayed.
                    String url = GetHtmlUrl(URLDecoder.decode(Base64Utils.baseConvertStr(content)));
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    // Any failure here, such as no activity able to open the URL, is caught and
                    // only logged, so the tap then does nothing.
                    AppManager.activity.startActivity(intent);
                } catch (Exception ex) {
                    Log.e("TAG", ex.toString());
                }
            }
        });
    }

    // Cuts the link target out of the first <a> tag; falls back to the input on failure
    private String GetHtmlUrl(String htmlcont) {
        String result = htmlcont;
        try {
            // If either tag is absent, indexOf gives -1 and substring throws. The catch then
            // leaves result as the whole input.
            int id = htmlcont.indexOf("<a");
            int id2 = htmlcont.indexOf("</a>");
            String totalathtml = htmlcont.substring(id, id2).trim();
            // The extracted value skips the first nine characters of the trimmed tag and ends two
            // characters before the first "target", or failing that the first "title".
            if (totalathtml.contains("target")) {
                int id3 = totalathtml.indexOf("target");
                result = totalathtml.substring(9, id3 - 2);
            } else if (totalathtml.contains("title")) {
                int id3 = totalathtml.indexOf("title");
                result = totalathtml.substring(9, id3 - 2);
            } else {
                // When neither attribute is present, the whole tag fragment is returned.
                result = totalathtml;
            }
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi_details);
        ButterKnife.bind(this);
        presenter = new MessagePresenter(this);
        setToolBarWhite(getIntent().getStringExtra("name"));
        presenter.getData(getIntent().getStringExtra("id"));
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }
}
