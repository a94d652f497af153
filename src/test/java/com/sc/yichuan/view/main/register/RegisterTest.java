/*
 * Drives the four-step pharmacy registration reached from the older login screen. phoneStep types
 * a phone number on the first screen, which then asks for an SMS code, reports an existing account
 * or jumps to the waiting screen. The second screen takes the type, passwords, names and area; the
 * third needs every certificate picture picked and uploaded; the fourth reports that the data
 * awaits review. The server's store supplies the SMS codes, keeps the submitted registration and
 * approves it, after which the login screen accepts that phone and password. The helpers act as
 * the system would around these screens: they grant permissions, answer the gallery and crop
 * requests, and resume the login screen.
 */
package com.sc.yichuan.view.main.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.JobTest;
import com.sc.yichuan.R;
import com.sc.yichuan.view.main.LogInActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import zzsk.com.basic_module.utils.share_preference.SPUtils;

/** Register a pharmacy from the older login screen, and log in once the server has the account. */
public class RegisterTest extends JobTest {

    /**
     * Granted before every test, so screens that check camera or storage permission find them
     * already given.
     */
    @Before
    public void cameraAndStorageAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first screen right after the next button is clicked; the caller decides what
     * that click led to, since this differs by phone number.
     */
    private Register1Activity phoneStep(LogInActivity login, String phone) {
        click(login, R.id.tv_register);
        Register1Activity r1 = next(login, Register1Activity.class);
        type(screen(r1), R.id.et_register_phone, phone);
        click(r1, R.id.btn_register_next);
        return r1;
    }

    /** The system resumes the screen below when the top one finishes. */
    private void backTo(Activity a) {
        // Only onResume is called on the login screen here, not the pause, stop and restart steps.
        new Instrumentation().callActivityOnResume(a);
        settle();
    }

    private LogInActivity openLogin() {
        LogInActivity login = open(LogInActivity.class);
        SPUtils.init();
        return login;
    }

    /** Picks a picture for a row through the gallery and the crop screen, as the system answers them. */
    private void attach(Register3Activity r3, int row) {
        click(row(r3, row).findViewById(R.id.iv_photo));
        clickDialog("从相机选择");
        ShadowActivity shadow = shadowOf(r3);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The gallery answers with a content URI ending in the row number, so each row gets a
        // distinct picture address.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/" + row)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // Picking leads to a second request, the crop, whose answer carries a 40 by 40 bitmap
        // under the data extra rather than a file.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadow.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        settle();
    }

    private static View row(Register3Activity r3, int row) {
        RecyclerView list = r3.findViewById(R.id.rv_picture);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; rows 0 and 1
        // are used without scrolling.
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private void pickArea(Register2Activity r2, String... names) {
        click(r2, R.id.tv_register_sheng);
        // The area picker is a popup window, so its views come from the latest popup rather than
        // the activity; the names are clicked in order, province, city, district, before
        // confirming.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String name : names) clickText(picker, name);
        clickText(picker, "确定");
    }

    @Test
    public void registerAPharmacyThenLogInOnceApproved() {
        LogInActivity login = openLogin();
        Register1Activity r1 = phoneStep(login, "13800000007");
        assertEquals("下一步", label(r1, R.id.btn_register_next));
        String code = server.store.lastSmsCode("13800000007");
        // Types a code that cannot be the one sent: 000000, or 111111 when 000000 was sent.
        type(screen(r1), R.id.et_register_yzm, code.equals("000000") ? "111111" : "000000");
        click(r1, R.id.btn_register_next);
        assertEquals("验证码错误", toast());
        // A wrong code must not start the next screen.
        assertEquals(null, shadowOf(r1).getNextStartedActivity());
        type(screen(r1), R.id.et_register_yzm, code);
        click(r1, R.id.btn_register_next);

        Register2Activity r2 = next(r1, Register2Activity.class);
        View form = screen(r2);
        clickText(form, "诊所");
        type(form, R.id.et_register_mm, "abc123");
        type(form, R.id.et_register_qrmm, "abc123");
        type(form, R.id.et_register_xm, "王平");
        type(form, R.id.et_register_qym, "示例惠民诊所");
        click(r2, R.id.btn_register_next);
        // Everything except the area and the address is filled, so the first refusal concerns the
        // area.
        assertEquals("请输入完整区域", toast());
        pickArea(r2, "四川省", "成都市", "武侯区");
        assertEquals("武侯区", label(r2, R.id.tv_register_qu));
        type(form, R.id.et_register_address, "示例路9号");
        click(r2, R.id.btn_register_next);

        Register3Activity r3 = next(r2, Register3Activity.class);
        // With 诊所 chosen, the certificate list includes these two entries.
        assertTrue(texts(r3).contains("营业执照") && texts(r3).contains("医疗机构执业许可证"));
        click(r3, R.id.btn_register_next);
        assertEquals("请提交完整的注册资料", toast());
        attach(r3, 0);
        // Uploading shows the row's delete icon; deleting hides it again, so the row needs a new
        // pick and upload.
        click(row(r3, 0).findViewById(R.id.tv_update));
        assertEquals("上传成功", toast());
        assertEquals(View.VISIBLE, row(r3, 0).findViewById(R.id.iv_delete).getVisibility());
        click(row(r3, 0).findViewById(R.id.iv_delete));
        assertEquals(View.GONE, row(r3, 0).findViewById(R.id.iv_delete).getVisibility());
        attach(r3, 0);
        click(row(r3, 0).findViewById(R.id.tv_update));
        attach(r3, 1);
        click(r3, R.id.btn_register_next);
        // Row 1 is picked but not uploaded, so submitting is still refused.
        assertEquals("a picked picture is not yet uploaded", "请提交完整的注册资料", toast());
        click(row(r3, 1).findViewById(R.id.tv_update));
        click(r3, R.id.btn_register_next);

        Register4Activity r4 = next(r3, Register4Activity.class);
        assertTrue(texts(r4).contains("资料已提交,等待审核"));
        ObjectNode reg = server.store.find("registrations", "telphone", "13800000007");
        assertEquals("示例惠民诊所", reg.path("BusinessName").asText());
        assertEquals("成都市", reg.path("City").asText());
        // ClinetType is kept as text; "2" is what the 诊所 choice produced in this run.
        assertEquals("2", reg.path("ClinetType").asText());
        JsonNode materials = reg.path("Materials");
        // The materials keep the order of the rows: the business licence first, then the medical
        // licence.
        assertEquals(2, materials.size());
        assertEquals("营业执照", materials.get(0).path("MaterialName").asText());
        assertEquals("医疗机构执业许可证", materials.get(1).path("MaterialName").asText());
        click(r4, R.id.btn_register_next);
        assertTrue(r4.isFinishing());
        // Closing the waiting screen brings the login screen back, which is resumed by hand.
        backTo(login);

        type(screen(login), R.id.edUser, "13800000007");
        type(screen(login), R.id.edPassword, "abc123");
        click(login, R.id.btnLog);
        // Before approval the login is refused as if the user did not exist; approve returns the
        // created user, whose UserId must be stored after the next login.
        assertEquals("用户名不存在", toast());
        String id = server.store.approve("13800000007").path("UserId").asText();
        click(login, R.id.btnLog);
        // A dialog appears after the successful login; dismissing it with 取消 still lets the login
        // screen finish.
        clickDialog("取消");
        assertTrue(login.isFinishing());
        assertEquals(id, SPUtils.init().getUserId());
    }

    @Test
    public void thePhoneDecidesTheNextStepAndTheFormIsChecked() {
        LogInActivity login = openLogin();
        // A five-digit number is refused on the phone screen itself.
        phoneStep(login, "12345");
        assertEquals("请输入正确的手机号", toast());
        // Preset numbers take different paths: 13800000001 is already approved and gets a dialog,
        // 13800000003 waits for review and goes straight to the waiting screen, 13800000004 has an
        // earlier registration whose data fills the form.
        Register1Activity registered = phoneStep(login, "13800000001");
        assertTrue(dialogTexts().contains("审核已通过，可使用手机号登录"));
        clickDialog("我知道了");
        click(registered, R.id.btn_register_next);
        // After the approved-account dialog the next button does not move on.
        assertEquals(null, shadowOf(registered).getNextStartedActivity());
        Register1Activity pending = phoneStep(login, "13800000003");
        assertTrue(texts(next(pending, Register4Activity.class)).contains("资料已提交,等待审核"));

        Register1Activity earlier = phoneStep(login, "13800000004");
        type(screen(earlier), R.id.et_register_yzm, server.store.lastSmsCode("13800000004"));
        click(earlier, R.id.btn_register_next);
        Register2Activity r2 = next(earlier, Register2Activity.class);
        assertEquals("示例便民药店", label(r2, R.id.et_register_qym));
        assertEquals("成华区", label(r2, R.id.tv_register_qu));
        View form = screen(r2);
        // Five characters are refused while six pass, so the shortest password accepted here is
        // six.
        type(form, R.id.et_register_mm, "abc12");
        click(r2, R.id.btn_register_next);
        assertEquals("密码长度过短", toast());
        type(form, R.id.et_register_mm, "abc123");
        type(form, R.id.et_register_qrmm, "abc124");
        click(r2, R.id.btn_register_next);
        assertEquals("两次输入的密码不一致", toast());
        type(form, R.id.et_register_qrmm, "abc123");
        // Clearing the prefilled business name shows that the form checks it even when it came
        // from the earlier registration.
        type(form, R.id.et_register_qym, "");
        click(r2, R.id.btn_register_next);
        assertEquals("请输入企业名", toast());
        assertFalse(r2.isFinishing());
    }
}
