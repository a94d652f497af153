/*
 * Shows one agreement text, chosen by the "title" intent extra. On create, AgreementPresenter
 * fetches the data and reports back through the TagView callbacks: start and stop drive the
 * loading indicator, and sucess or either error delivers the result. In sucess, every group's
 * ArticleList is searched for an article whose Title equals the extra, and its decoded content is
 * rendered as HTML. If nothing matches, or on either error, the text of two bundled assets joined
 * together is shown instead.
 */
package com.sc.yichuan.view.main.v2;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.HtmlUtils;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.AgreementPresenter;
import com.sc.yichuan.view.utils.Base64Utils;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.file.FileUtils;

public class AgreementActivity extends BaseActivity implements TagView {

    private String title = "";
    private AgreementPresenter presenter;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        // If the extra is absent, title is null. The toolbar then ends in the text null, no
        // article title can equal it, and the asset fallback is shown.
        title = getIntent().getStringExtra("title");
        setToolBarWhite("示例" + title);

        presenter = new AgreementPresenter(this);
        presenter.getData();
    }

    @Override
    public void start() {
        Loading.show();
    }

    @Override
    public void stop() {
        Loading.close();
    }

    @Override
    public void sucess(int flag, JSONObject json) throws JSONException {
        // A missing "list" key makes getJSONArray throw, and the exception leaves sucess, since
        // sucess declares JSONException.
        JSONArray jsonArr = json.getJSONArray("list");

        String content = "";
        for (int i = 0; i < jsonArr.length(); i++) {
            JSONArray articleArr = jsonArr.getJSONObject(i).getJSONArray("ArticleList");
            for (int j = 0; j < articleArr.length(); j++) {
                JSONObject item = articleArr.getJSONObject(j);
                // Each match overwrites content and renders again, so with duplicate titles the
                // last match is what stays on screen.
                if (item.optString("Title").equals(title)) {
                    // Content is Base64-decoded by the helper and then URL-decoded with the
                    // platform default charset.
                    content = URLDecoder.decode(Base64Utils.baseConvertStr(item.optString("Content", "")));
                    HtmlUtils.init(tvMessage, content);
                }
            }
        }
        // Empty content covers both no match and a match whose decoded content is empty. In both
        // cases the plain asset text replaces any HTML already set.
        if (content.isEmpty()) {
            String msg = FileUtils.getAssets("yszc.txt") + FileUtils.getAssets("u_meng_yszc.txt");
            tvMessage.setText(msg);
        }
    }

    @Override
    public void error(int code, String msg) {
        tvMessage.setText(FileUtils.getAssets("yszc.txt") + FileUtils.getAssets("u_meng_yszc.txt"));
    }

    @Override
    public void error(String msg) {
        tvMessage.setText(FileUtils.getAssets("yszc.txt") + FileUtils.getAssets("u_meng_yszc.txt"));
    }
}
