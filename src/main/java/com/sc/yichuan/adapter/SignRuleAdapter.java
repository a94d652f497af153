/*
 * Shows each list element as one HTML-rendered text row in item_sign_rule. The element's string
 * form goes through Base64Utils.baseConvertStr, the result is URL-decoded, and HtmlUtils.init puts
 * it into the tv_name view.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.basic.utils.HtmlUtils;
import com.sc.yichuan.view.utils.Base64Utils;

import java.net.URLDecoder;
import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;

public class SignRuleAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public SignRuleAdapter(Context mContext, List mDatas) {
        super(mContext, R.layout.item_sign_rule, mDatas);
    }

    public void setClickListener(AdapterClickListener clickListener){
        this.adapterClickListener = clickListener;
    }


    @Override
    public void setData(PerfectViewholder viewholder, Object data) {
         // The order matters: the stored text is converted by baseConvertStr first and URL-decoded
         // second, so percent escapes in the converted text become real characters before
         // HtmlUtils sees them. URLDecoder.decode also turns '+' into a space.
         HtmlUtils.init((TextView) viewholder.getView(R.id.tv_name), URLDecoder.decode(Base64Utils.baseConvertStr(data.toString())));
    }

}
