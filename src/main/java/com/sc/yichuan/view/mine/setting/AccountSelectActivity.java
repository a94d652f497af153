/*
 * Lists the accounts the user may switch to and logs into the one tapped. On start it asks
 * AccountPresenter for the linked accounts. The reply, type 0 in sucess, rebuilds the list with
 * the current account first and marked checked, followed by each linked account. A tap stores the
 * account id in mLoginName and logs in with its stored password; the login reply, type 1, saves
 * the user data under that name, closes the settings screen and this one, and opens the home
 * screen. Errors appear as toasts, and a failed list request also shows an empty state.
 */
package com.sc.yichuan.view.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.AccountAdapter;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.view.Loading;
import com.sc.yichuan.bean.AccountEntity;
import com.sc.yichuan.helper.LoginHelp;
import com.sc.yichuan.internet.iview.TagView;
import com.sc.yichuan.internet.presenter.AccountPresenter;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.mine.SettingActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.ActivityManager;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;
import zzsk.com.basic_module.view.MultiStateView;

/**
* 类名称：AccountSelectActivity
*/
public class AccountSelectActivity extends BaseActivity implements TagView,AdapterClickListener {

    @BindView(R.id.rv_account)
    RecyclerView rvAccount;
    @BindView(R.id.msv_account)
    MultiStateView msvAccount;
    private AccountPresenter presenter;
/**
 * The adapter is given this same list, so clearing it, refilling it and notifying the adapter
 * updates the rows.
 */
private ArrayList<AccountEntity>mList=new ArrayList<>();
private AccountAdapter mAdapter;
/**
 * Set in click before the login starts, so the type 1 reply is saved under the account that was
 * tapped.
 */
private String mLoginName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_select);
        ButterKnife.bind(this);
        setToolBarWhite("账号");
        presenter=new AccountPresenter(this);
        mAdapter=new AccountAdapter(this,mList);
        mAdapter.setClickListener(this);
        rvAccount.setLayoutManager(new SkLinearLayoutManager(this));
        rvAccount.setAdapter(mAdapter);
        presenter.getAcount();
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
    public void error(String message) {

    }

    @Override
    public void sucess(int type, JSONObject object) throws JSONException {
        if (type==0){
            // Only the first entry of "list" is read, and its "Accounts" array holds the linked
            // accounts; a missing key throws JSONException.
            JSONArray jsonArray = object.getJSONArray("list").getJSONObject(0).getJSONArray("Accounts");
            mList.clear();
            // The signed-in account from SPUtils is always row 0 and is the only checked row.
            AccountEntity ae = new AccountEntity();
            ae.setName(SPUtils.init().getQyName());
            ae.setId(SPUtils.init().getUserId());
            ae.setPsd(SPUtils.init().getPassword());
            ae.setCheck(true);
            mList.add(ae);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject ob = jsonArray.getJSONObject(i);
                 ae = new AccountEntity();
                // optString gives an empty string for a missing key; names and ids are trimmed,
                // and passwords are kept as sent.
                ae.setName(ob.optString("BusinessName").trim());
                ae.setId(ob.optString("UserName").trim());
                ae.setPsd(ob.optString("PassWord"));
                ae.setCheck(false);
                mList.add(ae);
            }
            if (mList.size()>0)
                msvAccount.showContent();
            else
                msvAccount.showEmpaty(R.mipmap.ic_no_value, "没有关联账号");
            mAdapter.notifyDataSetChanged();
        }
        if (type==1) {
           JSONObject value = object.getJSONArray("list").getJSONObject(0);
           // Saved under mLoginName, which is the tapped row's id, taken from its "UserName"
           // value.
           LoginHelp.saveUserValue(value, mLoginName, "account");
            ShowUtils.showToast("账号切换成功！");
            // Closes the settings screen and starts the home screen so the app reopens with the
            // new account's data; this screen then finishes.
            ActivityManager.finishActivity(SettingActivity.class);
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    @Override
    public void error(int type, String message) {
        ShowUtils.showToast(message);
        // Only a failed list request (type 0) changes the view; a failed login leaves the list in
        // place so another row can be tried.
        if (type==0)
            msvAccount.showEmpaty(R.mipmap.ic_no_value, message+",请退出重试");
    }

    @Override
    public void click(int type, int position) {
        // The type argument is ignored; tapping row 0 logs in again with the current account.
        mLoginName=mList.get(position).getId();
        presenter.login(mLoginName,mList.get(position).getPsd());

    }
}
