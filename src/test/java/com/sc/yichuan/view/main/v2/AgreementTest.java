/*
 * Opens the two agreements and checks the text the server sends for each. The privacy agreement is
 * reached through a clickable span in the login screen's rules text. The user agreement is reached
 * through the 我的 tab, the settings and the related-agreements list.
 */
package com.sc.yichuan.view.main.v2;

import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.MineFragment;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.mine.SettingActivity;
import com.sc.yichuan.view.mine.setting.RelatedAgreementsActivity;

import org.junit.Test;

/** The agreements, from the login screen and from the settings, as the server sends them. */
public class AgreementTest extends JobTest {

    @Test
    public void privacyAgreementFromTheLoginScreen() {
        LogInActivity login = open(LogInActivity.class);
        TextView rules = login.findViewById(R.id.tv_rulers);
        Spanned text = (Spanned) rules.getText();
        // The span is located by the link's position: at is where 隐私协议 starts and the range covers
        // its four characters; the first clickable span there is called directly, as a tap on the
        // text would call it.
        int at = text.toString().indexOf("隐私协议");
        text.getSpans(at, at + 4, ClickableSpan.class)[0].onClick(rules);
        AgreementActivity agreement = next(login, AgreementActivity.class);
        String shown = texts(agreement);
        assertTrue(shown, shown.contains("示例隐私协议") && shown.contains("我们重视您的隐私。本应用仅为完成下单"));
    }

    @Test
    public void userAgreementFromTheSettings() {
        HomeActivity home = logIn("test", "123456");
        // The listener for 我的 sits two parents above the label, on the tab itself, so that view is
        // clicked.
        click((View) withText(home.getWindow().getDecorView(), "我的").getParent().getParent());
        click(fragment(home, MineFragment.class).getView().findViewById(R.id.iv_setting));
        SettingActivity setting = next(home, SettingActivity.class);
        click(setting, R.id.ll_xy);
        RelatedAgreementsActivity related = next(setting, RelatedAgreementsActivity.class);
        click(related, R.id.ll_yhxy);
        String shown = texts(next(related, AgreementActivity.class));
        assertTrue(shown, shown.contains("示例用户协议") && shown.contains("注册用户须为具备合法经营资质的药店或诊所"));
    }
}
