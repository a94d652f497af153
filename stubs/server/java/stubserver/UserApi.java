/*
 * Stand-in API server (test stand-in, not the real service): accounts — login (password, SMS
 * code, auto-login and account switch), the login-state check, SMS codes, passwords, profile,
 * registration with its materials, the certificates of the account, agreements, web config and
 * the app version.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class UserApi extends Api {
    UserApi(StandInServer server) {
        super(server);
    }

    @Override
    void routes(Map<String, StandInServer.Handler> m) {
        m.put(P + "Home/SignInToVerifyAsync", this::verifyLogin);
        m.put(P + "Home/GetWebConfig", r -> webConfig());
        m.put(P + "Img/AppUpdateEdition", r -> appVersion());
        m.put(P + "Article/GetArticle", this::article);
        m.put(P + "Users/AppLogin", r -> loginAnswer(st.login(r.s("UserName"), r.s("PassWord")), true));
        m.put(P + "Users/SwitchUserLogin", this::switchLogin);
        m.put(P + "Users/SendNote", r -> ok(st.sendSms(r.s("phoneNumber"))));
        m.put(P + "Users/UserLogin", this::smsLogin);
        m.put(P + "Users/SecurityCodeVerify", this::verifyCode);
        m.put(P + "Users/SaveUserPassWord", this::resetPassword);
        m.put(P + "Users/UpdateUserPwd", this::changePassword);
        m.put(P + "users/GetUserPassWord", this::mailCode);
        m.put(P + "users/SetUserPassWord", this::mailReset);
        m.put(P + "Users/UpdateUserInfo", this::updateInfo);
        m.put(P + "Users/PhoneVerify", this::phoneVerify);
        m.put(P + "Users/AcquireMaterial", this::acquireMaterial);
        m.put(P + "Business/ClientType", r -> list("list", pubAll(st.t("clientTypes"))));
        m.put(P + "Entdoc/GetEntdoc", r -> list("list", pubAll(st.t("ents"))));
        m.put(P + "Business/MaterialType", r -> list("list", pubAll(st.where("materialTypes", "TypeId", r.s("customerType")))));
        m.put(P + "Users/UploadMaterial", this::uploadMaterial);
        m.put(P + "Users/DeleteMaterial", this::deleteMaterial);
        m.put(P + "Users/Register", this::register);
        m.put(P + "Users/GetUserQualifications", this::qualifications);
        m.put(P + "Users/UpdateMaterialImgUrl", this::updateQualification);
        m.put("/jiekou/app_crash_value.ashx", this::crashReports);
    }

    /** Crash logs (V1 multipart, files under Filedata) kept as rows of crashReports. */
    private Object crashReports(Req r) {
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            st.add("crashReports").put("name", r.fileNames.get(f.getKey())).put("text", new String(f.getValue(), StandardCharsets.UTF_8))
                    .put("time", Store.now());
        }
        return obj().put("Code", "0").put("Message", "收到 " + r.files.size() + " 个文件");
    }

    /** Valid iff the guid is the latest issued to the user. */
    private Object verifyLogin(Req r) {
        boolean valid = st.guidValid(r.uid(), r.s("loginGuid"));
        return ok(valid ? "登录有效" : "账号已在别处登录").put("logon", valid);
    }

    private Object webConfig() {
        List<ObjectNode> rows = pubAll(st.t("webConfig"));
        for (ObjectNode row : rows) if (row.has("imgurl")) row.put("imgurl", abs(s(row, "imgurl")));
        return list("list", rows);
    }

    private Object appVersion() {
        ObjectNode v = pub(st.rec("appVersion"));
        v.put("DownloaUrl", abs(s(v, "DownloaUrl")));
        ObjectNode o = ok("查询成功");
        o.set("obj", v);
        return o;
    }

    /** Articles of a channel (agreements are channel 11), grouped under list[0].ArticleList. */
    private Object article(Req r) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode a : st.where("articles", "channel", r.s("channel_Id", "channel"))) {
            ObjectNode o = pub(a);
            o.put("Content", encode(s(a, "Content")));
            rows.add(o);
        }
        return wrapped("list", "ArticleList", rows);
    }

    /** The login record as list[0], with the linked accounts, and a new loginGuid when asked. */
    private ObjectNode loginAnswer(ObjectNode u, boolean newGuid) {
        ObjectNode rec = pub(u);
        ArrayNode accounts = rec.putArray("Accounts");
        for (JsonNode name : u.path("_accounts")) {
            ObjectNode other = st.userByName(name.asText());
            if (other != null) accounts.addObject().put("BusinessName", s(other, "BusinessName"))
                    .put("UserName", s(other, "UserName")).put("PassWord", s(other, "PassWord"));
        }
        ObjectNode o = ok("登录成功");
        o.putArray("list").add(rec);
        if (newGuid) o.put("loginGuid", st.issueGuid(s(u, "UserId")));
        return o;
    }

    /**
     * Auto-login (UserName = login name), the linked-account list (UserName = the user id) and the
     * switch (with oldUserId + loginGuid: the caller's session passes to the other account, because
     * the app keeps sending the old guid).
     */
    private Object switchLogin(Req r) {
        String name = r.s("UserName"), pwd = r.s("PassWord");
        ObjectNode u = st.userByName(name);
        if (u == null && st.user(name) != null) {
            u = st.user(name);
            if (!pwd.isEmpty() && !pwd.equals(s(u, "PassWord"))) throw new Store.Fail("密码错误");
            return loginAnswer(u, false);
        }
        u = st.login(name, pwd);
        String old = r.s("oldUserId");
        if (!old.isEmpty()) {
            ObjectNode from = st.user(old);
            String guid = r.s("loginGuid");
            if (from == null || !guid.isEmpty() && !st.guidValid(old, guid)) throw new Store.Fail("登录已失效，请重新登录");
            boolean linked = false;
            for (JsonNode n : from.path("_accounts")) linked |= n.asText().equals(name);
            if (!linked) throw new Store.Fail("该账号未关联");
            if (!guid.isEmpty()) st.loginGuids.put(s(u, "UserId"), guid);
        }
        return loginAnswer(u, false);
    }

    /** SMS login: the cookie must be live for the phone and the code must match. */
    private Object smsLogin(Req r) {
        String phone = st.checkSms(r.s("loginCode"), r.s("cookid"));
        if (phone == null || !phone.equals(r.s("UserName"))) throw new Store.Fail("验证码错误");
        ObjectNode u = st.find("users", "Telphone", phone);
        if (u == null) throw new Store.Fail("该手机号未注册");
        st.sms.remove(phone);
        return loginAnswer(u, true);
    }

    private Object verifyCode(Req r) {
        String phone = st.checkSms(r.s("loginCode"), r.s("cookid"));
        if (phone == null) throw new Store.Fail("验证码错误");
        st.verifiedPhones.add(phone);
        return ok("验证码正确");
    }

    private Object resetPassword(Req r) {
        String phone = r.s("telephone"), pwd = r.s("passWord");
        if (!st.verifiedPhones.contains(phone)) throw new Store.Fail("请先验证手机号");
        ObjectNode u = st.find("users", "Telphone", phone);
        if (u == null) throw new Store.Fail("该手机号未注册");
        if (pwd.length() < 6) throw new Store.Fail("密码至少6位");
        u.put("PassWord", pwd);
        st.verifiedPhones.remove(phone);
        st.sms.remove(phone);
        return ok("密码修改成功");
    }

    private Object changePassword(Req r) {
        ObjectNode u = me(r);
        if (!s(u, "PassWord").equals(r.s("oldPwd"))) throw new Store.Fail("原密码错误");
        if (r.s("newPwd").length() < 6) throw new Store.Fail("新密码至少6位");
        u.put("PassWord", r.s("newPwd"));
        return ok("密码修改成功");
    }

    private Object mailCode(Req r) {
        String mail = r.s("qqemail");
        if (st.find("users", "Email", mail) == null) throw new Store.Fail("该邮箱未绑定账号");
        st.mailCodes.put(mail, String.valueOf(100000 + (int) (Math.random() * 900000)));
        return ok("验证码已发送至邮箱");
    }

    private Object mailReset(Req r) {
        String mail = r.s("qqemail");
        String code = st.mailCodes.get(mail);
        if (code == null || !code.equals(r.s("codeyzm"))) throw new Store.Fail("验证码错误");
        if (!r.s("password").equals(r.s("pwd"))) throw new Store.Fail("两次密码不一致");
        st.find("users", "Email", mail).put("PassWord", r.s("password"));
        st.mailCodes.remove(mail);
        return ok("密码重置成功").put("Message", "密码重置成功");
    }

    /** Profile fields, the phone binding, or (multipart field "file") the avatar. */
    private Object updateInfo(Req r) {
        ObjectNode u = me(r);
        if (r.files.containsKey("file")) {
            String path = server.saveUpload("avatar", r, "file");
            u.put("Img_Url", path);
            return ok("头像上传成功").put("imgUrl", path);
        }
        ObjectNode other = st.find("users", "Telphone", r.s("telPhone"));
        if (other != null && other != u) throw new Store.Fail("该手机号已被其他账号绑定");
        String[][] keys = {{"telPhone", "Telphone"}, {"email", "Email"}, {"qq", "qq"}, {"sex", "Sex"},
                {"birthday", "Birthday"}, {"imgPath", "Img_Url"}};
        for (String[] k : keys) if (r.has(k[0])) u.put(k[1], r.fields.get(k[0]));
        return ok("修改成功");
    }

    /** 2 = approved account, 1 = registration pending, 0 = earlier data on file, 9999 = new. */
    private Object phoneVerify(Req r) {
        String phone = r.s("telphone");
        if (!phone.matches("1\\d{10}")) throw new Store.Fail("请输入正确的手机号");
        ObjectNode u = st.find("users", "Telphone", phone), reg = st.find("registrations", "telphone", phone);
        int status = u != null ? 2 : reg != null ? reg.path("status").asInt() : 9999;
        String ent = u != null ? s(u, "EntId") : reg != null ? s(reg, "EntId") : "";
        String[] text = {"已有资料，请完善", "审核中", "审核已通过"};
        return ok(status == 9999 ? "新用户" : text[status]).put("status", status).put("entId", ent);
    }

    private Object acquireMaterial(Req r) {
        ObjectNode reg = st.find("registrations", "telphone", r.s("telphone"));
        if (reg == null) throw new Store.Fail("暂无资料");
        List<ObjectNode> one = new ArrayList<>();
        one.add(pub(reg));
        return list("list", one);
    }

    private Object uploadMaterial(Req r) {
        String path = server.saveUpload("material", r, r.files.containsKey("imgPath") ? "imgPath" : "imgPath0");
        return ok("上传成功").put("imgUrl", path).put("webUrl", server.origin() + P);
    }

    /** Clears the image from the caller's certificate rows / forgets the upload. */
    private Object deleteMaterial(Req r) {
        String url = r.s("imgUrl");
        if (url.isEmpty()) throw new Store.Fail("图片地址为空");
        for (JsonNode c : st.t("certificates")) {
            if (url.equals(s(c, "ImgUrl")) || url.endsWith("/" + s(c, "ImgUrl"))) ((ObjectNode) c).put("ImgUrl", "");
        }
        String rel = url.contains(P) ? url.substring(url.indexOf(P) + P.length()) : url;
        server.uploads.remove(P + rel);
        server.uploads.remove("/" + rel);
        return ok("删除成功");
    }

    /** A registration (pending, status 1) from the form; materials "name|url,name|url,". */
    private Object register(Req r) {
        String phone = r.s("telphone");
        if (!phone.matches("1\\d{10}")) throw new Store.Fail("请输入正确的手机号");
        if (st.find("users", "Telphone", phone) != null) throw new Store.Fail("该手机号已注册");
        if (r.s("password").length() < 6) throw new Store.Fail("密码至少6位");
        if (r.s("businessName").isEmpty() || r.s("name").isEmpty()) throw new Store.Fail("请填写完整信息");
        ObjectNode reg = st.find("registrations", "telphone", phone);
        if (reg == null) reg = st.add("registrations").put("telphone", phone);
        reg.put("status", 1).put("EntId", r.s("entId")).put("Name", r.s("name")).put("BusinessName", r.s("businessName"))
                .put("Province", r.s("province")).put("City", r.s("city")).put("Prefecture", r.s("prefecture"))
                .put("Address", r.s("address")).put("ClinetType", r.s("clinettype")).put("_password", r.s("password"));
        ArrayNode materials = reg.putArray("Materials");
        for (String item : r.s("material").split(",")) {
            String[] p = item.split("\\|", 2);
            if (p.length == 2) materials.addObject().put("MaterialName", p[0]).put("Id", st.nextId()).put("MaterialUrl", p[1]);
        }
        return ok("提交成功，等待审核");
    }

    /** Rows [name, id, "", materialId, imageUrl, "", "", "", date]. */
    private Object qualifications(Req r) {
        me(r);
        ObjectNode o = ok("查询成功");
        ArrayNode data = o.putArray("data");
        for (ObjectNode c : st.where("certificates", "UserId", r.uid())) {
            data.addArray().add(s(c, "CertificateName")).add(s(c, "Id")).add("").add(s(c, "MaterialId"))
                    .add(s(c, "ImgUrl").isEmpty() ? "" : abs(s(c, "ImgUrl"))).add("").add("").add("").add(s(c, "ExpiryDate"));
        }
        return o;
    }

    private Object updateQualification(Req r) {
        me(r);
        ObjectNode c = st.find("certificates", "Id", r.s("customertypeid"));
        if (c == null || !r.uid().equals(s(c, "UserId"))) {
            c = st.add("certificates").put("Id", st.nextId()).put("UserId", r.uid()).put("ExpiryDate", Store.date(365));
        }
        c.put("CertificateName", r.s("materialname")).put("MaterialId", r.s("materialId")).put("ImgUrl", r.s("imgurl"));
        return ok("更新成功");
    }
}
