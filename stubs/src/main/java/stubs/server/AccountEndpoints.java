// Stand-in back end (see StubServer): login, quick register, SMS codes, passwords, WeChat binding, user info, account
// cancellation and recovery, first-level dealers near an address, the older user modify form (/user/mobileModify),
// the profile that completes a registration, the web mall's QR login codes (qrLogins: code -> waiting/confirmed) and the
// switch to another system (systems: token -> system).
// Accounts, sent codes, SMS tickets (smsUuid) and issued tokens live in the store under "account".
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class AccountEndpoints {
    static final int UNREGISTERED = 10109;
    static final int MUST_BIND_PHONE = 10128;
    static final int WRONG_CODE = 10105;
    static final int WRONG_PASSWORD = 10106;
    static final long COOLING_OFF = 7L * 24 * 3600 * 1000;

    private AccountEndpoints() {
    }

    static void register() {
        StubServer.add("/usercenter-api/app/auth/sendSms", AccountEndpoints::sendSms);
        StubServer.add("/usercenter-api/app/auth/smsLogin", AccountEndpoints::smsLogin);
        StubServer.add("/usercenter-api/app/auth/verifyCode", AccountEndpoints::verifyCode);
        StubServer.add("/usercenter-api/app/auth/pwdLogin", AccountEndpoints::pwdLogin);
        StubServer.add("/usercenter-api/app/auth/resetPasswordBySms", AccountEndpoints::resetPasswordBySms);
        StubServer.add("/usercenter-api/app/auth/resetPassword", AccountEndpoints::resetPassword);
        StubServer.add("/usercenter-api/app/auth/wxLogin", AccountEndpoints::wxLogin);
        StubServer.add("/usercenter-api/app/auth/bindWx", AccountEndpoints::bindWx);
        StubServer.add("/usercenter-api/app/auth/loginState", AccountEndpoints::loginState);
        StubServer.add("/usercenter-api/app/user/info", AccountEndpoints::userInfo);
        StubServer.add("/usercenter-api/app/user/cancel", AccountEndpoints::cancelAccount);
        StubServer.add("/usercenter-api/app/auth/register", AccountEndpoints::register);
        StubServer.add("/usercenter-api/app/user/recover", AccountEndpoints::recoverAccount);
        StubServer.add("/usercenter-api/app/auth/perfectUserInfo", AccountEndpoints::perfectUserInfo);
        StubServer.add("/usercenter-api/app/auth/qrLogin", AccountEndpoints::qrLogin);
        StubServer.add("/usercenter-api/app/auth/switchSystem", AccountEndpoints::switchSystem);
        StubServer.add("/v1/enterprise/first-distributor/list", AccountEndpoints::firstDistributors);
        StubServer.add("/user/mobileModify", AccountEndpoints::modifyUser);
    }

    private static JsonObject root(StubServer.Store store) {
        return store.object("account");
    }

    private static JsonObject section(StubServer.Store store, String name) {
        JsonObject root = root(store);
        if (!root.has(name) || !root.get(name).isJsonObject()) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    /** The account of a phone number, or null. */
    static JsonObject account(StubServer.Store store, String phone) {
        if (phone == null) return null;
        for (JsonElement element : store.list("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (phone.equals(account.get("phonePlainText").getAsString())) return account;
        }
        return null;
    }

    /** The account of a phone number, plain or masked as the user info shows it (138****0000), or null. */
    static JsonObject byPhone(StubServer.Store store, String phone) {
        JsonObject plain = account(store, phone);
        if (plain != null) return plain;
        for (JsonElement element : store.list("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.has("phone") && account.get("phone").getAsString().equals(phone)) return account;
        }
        return null;
    }

    /** The account a request's bearer token was issued to, or null. */
    static JsonObject byToken(StubServer.Request request, StubServer.Store store) {
        String header = request.headers.getOrDefault("authorization", "");
        return header.startsWith("Bearer ") ? byToken(store, header.substring(7)) : null;
    }

    /** The account a token was issued to, or null. */
    static JsonObject byToken(StubServer.Store store, String token) {
        JsonElement phone = token == null ? null : section(store, "tokens").get(token);
        return phone == null ? null : account(store, phone.getAsString());
    }

    private static JsonObject newAccount(StubServer.Store store, String phone) {
        JsonObject account = new JsonObject();
        int id = 1000 + store.list("accounts").size() + 1;
        account.addProperty("id", id);
        account.addProperty("accountNo", "U" + id);
        account.addProperty("username", phone);
        account.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        account.addProperty("phone", phone.substring(0, 3) + "****" + phone.substring(7));
        account.addProperty("phonePlainText", phone);
        store.list("accounts").add(account);
        return account;
    }

    /** A token envelope as the login calls answer it; the token is remembered for the account. */
    private static JsonObject token(StubServer.Store store, JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        section(store, "tokens").addProperty(token, account.get("phonePlainText").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("token_type", "bearer");
        data.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("expires_in", "7199");
        data.addProperty("scope", "app");
        data.addProperty("system", "APP");
        // A cancelled account logs in with its cancel time, which sends the app to the frozen page.
        if (account.has("cancelTime")) data.add("cancelTime", account.get("cancelTime"));
        return StubServer.ok(data);
    }

    private static String phoneOf(StubServer.Request request) {
        String phone = request.param("phone");
        if (phone == null) phone = request.param("username");
        return phone == null ? null : phone.replace(" ", "");
    }

    /** True when the code is the one last sent to the phone; a used code is spent. */
    private static boolean takeCode(StubServer.Store store, String phone, String code) {
        JsonObject sent = section(store, "sentCodes");
        if (phone == null || code == null || !sent.has(phone)) return false;
        if (!code.equals(sent.get(phone).getAsString())) return false;
        sent.remove(phone);
        return true;
    }

    private static JsonObject ticket(StubServer.Store store, String phone, int code, String message) {
        String uuid = UUID.randomUUID().toString();
        section(store, "smsTickets").addProperty(uuid, phone);
        JsonObject data = new JsonObject();
        data.addProperty("smsUuid", uuid);
        JsonObject out = code == 0 ? StubServer.ok(data) : StubServer.fail(code, message);
        out.add("data", data);
        return out;
    }

    private static String phoneOfTicket(StubServer.Store store, String uuid) {
        JsonElement phone = uuid == null ? null : section(store, "smsTickets").get(uuid);
        return phone == null ? null : phone.getAsString();
    }

    // The signed-in account logs into another system ("B2B" or "APP"): a new token, answered and
    // remembered (under "systems") with that system.
    private static Object switchSystem(StubServer.Request request, StubServer.Store store) {
        JsonObject account = byToken(request, store);
        if (account == null) return StubServer.fail(100999, "登录已过期");
        JsonObject answer = token(store, account);
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("system", request.param("system", "APP"));
        // The account's B2B state, as the app's B2BUser reads it from the switch's answer.
        for (String key : new String[]{"accountStatus", "userStatus"}) if (account.has(key)) data.add(key, account.get(key));
        section(store, "systems").add(data.get("access_token").getAsString(), data.get("system"));
        return answer;
    }

    // The gateway "sends" the configured test code and remembers it for the phone.
    private static Object sendSms(StubServer.Request request, StubServer.Store store) {
        String phone = phoneOf(request);
        JsonObject signedIn = byToken(request, store);
        if (phone != null && phone.contains("*") && signedIn != null) phone = signedIn.get("phonePlainText").getAsString();
        // A masked phone, as the user info shows it, is the account that shows it.
        JsonObject shown = phone != null && phone.contains("*") && signedIn == null ? byPhone(store, phone) : null;
        if (shown != null) phone = shown.get("phonePlainText").getAsString();
        if (phone == null || !phone.matches("1\\d{10}")) return StubServer.fail(10100, "手机号格式不正确");
        String code = root(store).has("smsCode") ? root(store).get("smsCode").getAsString() : "123456";
        section(store, "sentCodes").addProperty(phone, code);
        JsonObject log = new JsonObject();
        log.addProperty("phone", phone);
        log.addProperty("code", code);
        log.addProperty("business", request.param("sjbh", ""));
        store.list("accountSmsLog").add(log);
        return StubServer.ok(null);
    }

    // Phone + code, or a ticket from an earlier check; an unknown phone gets a ticket to register with.
    private static Object smsLogin(StubServer.Request request, StubServer.Store store) {
        String uuid = request.param("smsUuid");
        String phone;
        if (uuid != null && !uuid.isEmpty()) {
            phone = phoneOfTicket(store, uuid);
            if (phone == null) return StubServer.fail(WRONG_CODE, "验证码已失效");
        } else {
            phone = phoneOf(request);
            if (!takeCode(store, phone, request.param("sms_code"))) return StubServer.fail(WRONG_CODE, "验证码错误");
        }
        JsonObject account = account(store, phone);
        if (account == null) return ticket(store, phone, UNREGISTERED, "该手机号尚未注册");
        if (account.has("disabled") && account.get("disabled").getAsBoolean()) {
            return StubServer.fail(10103, "您的账号已停用，请联系客服");
        }
        return token(store, account);
    }

    // A right code gives a ticket (the smsUuid as data) for the next step; for a phone with no
    // account the same ticket comes with code 10109.
    private static Object verifyCode(StubServer.Request request, StubServer.Store store) {
        String phone = phoneOf(request);
        if (!takeCode(store, phone, request.param("verifyCode"))) return StubServer.fail(WRONG_CODE, "验证码错误");
        String uuid = UUID.randomUUID().toString();
        section(store, "smsTickets").addProperty(uuid, phone);
        JsonObject out = account(store, phone) == null ? StubServer.fail(UNREGISTERED, "该手机号尚未注册") : StubServer.ok(null);
        out.addProperty("data", uuid);
        return out;
    }

    private static Object pwdLogin(StubServer.Request request, StubServer.Store store) {
        JsonObject account = account(store, phoneOf(request));
        if (account == null) return StubServer.fail(UNREGISTERED, "该手机号尚未注册");
        String password = request.param("password");
        if (!account.has("password") || !account.get("password").getAsString().equals(password)) {
            return StubServer.fail(WRONG_PASSWORD, "账号或密码错误");
        }
        return token(store, account);
    }

    // Sets the password of the ticket's phone; a phone with no account yet is registered here.
    private static Object resetPasswordBySms(StubServer.Request request, StubServer.Store store) {
        String phone = phoneOfTicket(store, request.param("smsUuid"));
        if (phone == null) return StubServer.fail(WRONG_CODE, "验证码已失效");
        JsonObject account = account(store, phone);
        if (account == null) account = newAccount(store, phone);
        account.addProperty("password", request.param("newPassword", ""));
        return token(store, account);
    }

    private static Object resetPassword(StubServer.Request request, StubServer.Store store) {
        JsonObject account = byToken(request, store);
        if (account == null) account = account(store, phoneOfTicket(store, request.param("smsUuid")));
        if (account == null) return StubServer.fail(401, "未登录");
        account.addProperty("password", request.param("newPassword", ""));
        return StubServer.ok(null);
    }

    // A WeChat code or union id logs in the account bound to it; otherwise the app must bind a phone.
    private static Object wxLogin(StubServer.Request request, StubServer.Store store) {
        String unionId = request.param("unionId");
        if (unionId == null) unionId = "wx-" + request.param("code", "");
        for (JsonElement element : store.list("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.has("unionId") && unionId.equals(account.get("unionId").getAsString())) {
                return token(store, account);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("unionId", unionId);
        JsonObject out = StubServer.fail(MUST_BIND_PHONE, "请绑定手机号");
        out.add("data", data);
        return out;
    }

    private static Object bindWx(StubServer.Request request, StubServer.Store store) {
        String phone = phoneOf(request);
        boolean byCode = request.param("smsCode") != null;
        if (byCode ? !takeCode(store, phone, request.param("smsCode"))
                : !phone.equals(phoneOfTicket(store, request.param("smsUuid")))) {
            return StubServer.fail(WRONG_CODE, "验证码错误");
        }
        JsonObject account = account(store, phone);
        if (account == null) account = newAccount(store, phone);
        account.addProperty("unionId", request.param("unionId", ""));
        if (request.param("newPassword") != null) account.addProperty("password", request.param("newPassword"));
        return token(store, account);
    }

    private static Object loginState(StubServer.Request request, StubServer.Store store) {
        JsonObject account = byToken(request, store);
        if (account == null) return StubServer.fail(100999, "登录已失效");
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        // A cancelled account in its cooling-off time (seven days) answers when it was cancelled and
        // how long is left.
        if (account.has("cancelTime")) {
            long cancelTime = account.get("cancelTime").getAsLong();
            data.addProperty("cancelTime", cancelTime);
            data.addProperty("restCancelTime", Math.max(0L, cancelTime + COOLING_OFF - System.currentTimeMillis()));
        }
        return StubServer.ok(data);
    }

    private static Object userInfo(StubServer.Request request, StubServer.Store store) {
        JsonObject account = byToken(request, store);
        if (account == null) return StubServer.fail(401, "未登录");
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : account.entrySet()) {
            if (!entry.getKey().equals("password") && !entry.getKey().equals("disabled")) data.add(entry.getKey(), entry.getValue());
        }
        return StubServer.ok(data);
    }

    // A cancellation with no blocking reasons is accepted: data stays null and the account keeps
    // the reasons and the time it was asked.
    private static Object cancelAccount(StubServer.Request request, StubServer.Store store) {
        JsonObject account = byToken(request, store);
        if (account == null) return StubServer.fail(401, "未登录");
        account.addProperty("cancelReason", request.param("reason", ""));
        account.addProperty("cancelAdvise", request.param("advise", ""));
        account.addProperty("cancelTime", System.currentTimeMillis());
        return StubServer.ok(null);
    }

    // Quick register by SMS code: a known phone logs in; a new one (code kept) must set a password
    // first, answered with code 1.
    private static Object register(StubServer.Request request, StubServer.Store store) {
        String phone = phoneOf(request);
        String code = request.param("smsCode");
        JsonElement sent = phone == null ? null : section(store, "sentCodes").get(phone);
        if (sent == null || !sent.getAsString().equals(code)) return StubServer.fail(WRONG_CODE, "验证码错误");
        JsonObject account = account(store, phone);
        if (account == null) return StubServer.fail(1, "请设置登录密码");
        takeCode(store, phone, code);
        return token(store, account);
    }

    // Registers the ticket's phone with its password and the profile sent (fields not sent stay unset), and logs it in.
    private static Object perfectUserInfo(StubServer.Request request, StubServer.Store store) {
        String phone = phoneOfTicket(store, request.param("smsUuid"));
        if (phone == null) return StubServer.fail(WRONG_CODE, "验证码已失效");
        JsonObject account = account(store, phone);
        if (account == null) account = newAccount(store, phone);
        // four of them are kept under the names the user info answer gives them
        java.util.Map<String, String> kept = java.util.Map.of("photoUrl", "avatarUrl", "regionCode", "areaCode",
                "regionName", "areaName", "address", "detailedAddress");
        for (String key : new String[] {"password", "nickName", "userType", "unionId", "photoUrl", "provinceCode", "provinceName",
                "cityCode", "cityName", "regionCode", "regionName", "address"}) {
            if (request.param(key) != null) account.addProperty(kept.getOrDefault(key, key), request.param(key));
        }
        return token(store, account);
    }

    // The web mall's login code (qrCode) waiting in qrLogins is confirmed; an unknown or used one is refused.
    private static Object qrLogin(StubServer.Request request, StubServer.Store store) {
        JsonObject logins = section(store, "qrLogins");
        String code = request.param("qrCode", "");
        if (!logins.has(code) || !"waiting".equals(logins.get(code).getAsString())) return StubServer.fail(10140, "二维码已失效");
        logins.addProperty(code, "confirmed");
        return StubServer.ok(null);
    }

    // Reactivates the signed-in account with the code sent to its own number.
    /** First-level dealers in the province of the sent address (the text up to its first 省 or 市). */
    private static Object firstDistributors(StubServer.Request request, StubServer.Store store) {
        String address = request.param("address", "");
        int end = address.length();
        for (String mark : new String[] {"省", "市"}) {
            int at = address.indexOf(mark);
            if (at >= 0 && at + 1 < end) end = at + 1;
        }
        String province = address.substring(0, end);
        JsonArray near = new JsonArray();
        for (JsonElement dealer : store.list("accountDealers")) {
            String detail = dealer.getAsJsonObject().get("detailedAddress").getAsString();
            if (!province.isEmpty() && detail.startsWith(province)) near.add(dealer);
        }
        return StubServer.ok(near);
    }

    // The older modify form of the user info page: the sent fields (but the version) are kept on
    // the user of that cloudUserId, and all its fields come back.
    private static Object modifyUser(StubServer.Request request, StubServer.Store store) {
        JsonObject users = section(store, "modifiedUsers");
        String id = request.param("cloudUserId", "0");
        if (!users.has(id)) users.add(id, new JsonObject());
        JsonObject user = users.getAsJsonObject(id);
        for (Map.Entry<String, String> entry : request.params.entrySet()) {
            if (!entry.getKey().equals("version")) user.addProperty(entry.getKey(), entry.getValue());
        }
        return StubServer.ok(user.deepCopy());
    }

    private static Object recoverAccount(StubServer.Request request, StubServer.Store store) {
        JsonObject account = byToken(request, store);
        if (account == null) return StubServer.fail(401, "未登录");
        if (!takeCode(store, account.get("phonePlainText").getAsString(), request.param("smsCode"))) {
            return StubServer.fail(WRONG_CODE, "验证码错误");
        }
        account.remove("cancelTime");
        return StubServer.ok(null);
    }
}
