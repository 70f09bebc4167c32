// Stand-in for the app's backend (not available): orders, payment requests, coupons on the pay
// screen, trades and class agreements.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Store: "orders" [{id, userId, courseId, classId, className, schoolName, type, price, status
 * (0 unpaid, 1 paid, 3 closed, 4 refunding, 5 refunded), orderNumber, createTime, paymentTime,
 * paymentType, consumeBills, earnestMoney, realPayMoney, refundMoney, couponUserIds: [id],
 * earnest (a deposit order), used (a deposit already spent)}], "coupons" (coupons of users) [{id,
 * userId, couponNum, status (0 unused, 1 used), orderId, courseId?, coupon{id, type (0 discount
 * in tenths, 1 cash, 2 one lesson), name, discount, price, lowCondition, fixTime, startTime,
 * outTime, resume}}], "trades" [{id, orderId, userId, type (0 payment, 1 refund), status (0
 * waiting, then the order status it brought), paymentType (1 WeChat, 3 Alipay), price,
 * outTradeNo, realTradeNo, consumeBills, couponUserIds, earnestMoneyOrderId, updateTime}],
 * "agreements" [{id, classId, title, content}]; it reads "courses", "classes" and "users".
 * A payment request only opens a waiting trade and answers what the payment channel needs: no
 * path marks an order paid. A test does, with markPaid, as the channel's notice would.
 */
public class OrderRoutes extends Routes {
    static final int UNPAID = 0;
    static final int PAID = 1;
    /** Pay types the app sends to common/pay: 0 WeChat, 1 Alipay. */
    static final int PAY_WECHAT = 0;
    static final int PAY_ALIPAY = 1;

    @Override
    protected void register() {
        // ?courseId=&classId=: what the order confirmation shows before an order exists.
        get("/api/orders/confirm", r -> {
            currentUser(r);
            JsonObject course = store.find("courses", "id", r.param("courseId"));
            JsonObject cls = store.find("classes", "id", r.param("classId"));
            if (course == null) {
                return reply(804, "课程不存在", null);
            }
            JsonObject data = new JsonObject();
            data.add("course", courseView(course));
            data.addProperty("classId", cls == null ? 0 : cls.get("id").getAsInt());
            data.addProperty("className", cls == null ? "" : text(cls, "name"));
            data.addProperty("price", coursePrice(course));
            data.addProperty("type", orderType(cls));
            return ok(data);
        });
        // {courseId, classId, secretKey=MD5(signKey+courseId)}: the user's order for the course
        // and class (status 1 when the course is bought), a new unpaid one when there is none.
        post("/api/orders/now", r -> {
            JsonObject user = currentUser(r);
            JsonObject body = r.body();
            if (!md5(store.signKey() + text(body, "courseId")).equalsIgnoreCase(text(body, "secretKey"))) {
                return reply(913, "签名校验失败", null);
            }
            JsonObject course = store.find("courses", "id", text(body, "courseId"));
            if (course == null) {
                return reply(804, "课程不存在", null);
            }
            JsonObject cls = text(body, "classId").isEmpty() ? null : store.find("classes", "id", text(body, "classId"));
            int userId = user.get("id").getAsInt();
            JsonObject open = null;
            for (JsonObject o : ordersOf(userId)) {
                if (o.get("courseId").getAsInt() != course.get("id").getAsInt() || flag(o, "earnest")) {
                    continue;
                }
                if (o.get("status").getAsInt() == PAID) {
                    return reply(200, "您已购买过该课程，快去学习吧", idAndStatus(o));
                }
                if (o.get("status").getAsInt() == UNPAID && (cls == null || text(o, "classId").equals(text(cls, "id")))) {
                    open = o;
                }
            }
            if (open != null) {
                return ok(idAndStatus(open));
            }
            if (cls != null && cls.has("upperLimit") && cls.has("numbers")
                    && cls.get("numbers").getAsInt() >= cls.get("upperLimit").getAsInt()) {
                return reply(900, "该班级人数已满，请选择其他班级", null);
            }
            return ok(idAndStatus(newOrder(userId, course, cls)));
        });
        // The user's paid deposit not yet spent on an order: {id, price}, or null.
        get("/api/orders/getUserEarnestMoneyOrder", r -> {
            JsonObject deposit = depositOf(currentUser(r).get("id").getAsInt());
            if (deposit == null) {
                return ok(null);
            }
            JsonObject data = new JsonObject();
            data.add("id", deposit.get("id"));
            data.add("price", deposit.get("price"));
            return ok(data);
        });
        // 200 with the class's other order (online and offline fees) only when the order is paid.
        get("/api/orders/status/{id}", r -> {
            JsonObject order = ownOrder(r, r.param("id"));
            if (order == null) {
                return reply(804, "订单不存在", null);
            }
            if (order.get("status").getAsInt() != PAID) {
                return reply(315, "订单未支付", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("className", text(order, "className"));
            data.add("type", order.get("type"));
            data.addProperty("otherOrderId", 0);
            data.addProperty("otherOrderStatus", 0);
            data.addProperty("otherClassName", "");
            for (JsonObject o : ordersOf(order.get("userId").getAsInt())) {
                if (o != order && !text(order, "classId").isEmpty() && text(o, "classId").equals(text(order, "classId"))
                        && o.get("status").getAsInt() != 3) {
                    data.add("otherOrderId", o.get("id"));
                    data.add("otherOrderStatus", o.get("status"));
                    data.addProperty("otherClassName", text(o, "className"));
                }
            }
            return ok(data);
        });
        get("/api/orders/{id}", r -> {
            JsonObject order = ownOrder(r, r.param("id"));
            return order == null ? reply(804, "订单不存在", null) : ok(orderView(store, order));
        });
        // ?orderId=: the user's unused coupons that fit the order (course, time, lowest price).
        get("/api/coupon/userEnableCoupon", r -> {
            JsonObject order = ownOrder(r, r.param("orderId"));
            JsonArray data = new JsonArray();
            if (order != null) {
                for (JsonElement e : store.list("coupons")) {
                    if (usable(e.getAsJsonObject(), order)) {
                        data.add(without(e.getAsJsonObject(), "userId", "status", "orderId"));
                    }
                }
            }
            return ok(data);
        });
        get("/api/coupon/couponUser/{id}", r -> {
            JsonObject user = currentUser(r);
            JsonObject c = store.find("coupons", "id", (int) Double.parseDouble(r.param("id")));
            if (c == null || c.get("userId").getAsInt() != user.get("id").getAsInt()) {
                return reply(804, "优惠券不存在", null);
            }
            return ok(without(c, "userId"));
        });
        // ?json={couponUserIds, courseId, price}: the price less one lesson's share for each lesson
        // coupon; below zero when more coupons than lessons are chosen.
        get("/api/common/periodCouponPrice/sum", r -> {
            currentUser(r);
            JsonObject q = r.json();
            JsonObject course = store.find("courses", "id", text(q, "courseId"));
            int lessons = course == null ? 0 : lessonsCount(course);
            double price = q.has("price") ? q.get("price").getAsDouble() : 0;
            int count = ids(text(q, "couponUserIds")).size();
            double left = count > lessons ? -1 : price - count * round2(lessons == 0 ? 0 : price / lessons);
            return ok(new BigDecimal(String.valueOf(round2(left))).toPlainString());
        });
        // {type (0 WeChat, 1 Alipay), consumeBills, couponUserIds, price, courseId, orderNumber,
        //  earnestMoneyOrderId?, secretKey=MD5(signKey+orderNumber)}: opens a waiting trade and
        // answers the channel's request (Alipay: the order string; WeChat: the pay request as JSON).
        post("/api/common/pay", r -> {
            JsonObject user = currentUser(r);
            JsonObject body = r.body();
            int userId = user.get("id").getAsInt();
            JsonObject order = store.find("orders", "orderNumber", text(body, "orderNumber"));
            if (order == null || order.get("userId").getAsInt() != userId) {
                return reply(804, "订单不存在", null);
            }
            if (!md5(store.signKey() + text(body, "orderNumber")).equalsIgnoreCase(text(body, "secretKey"))) {
                return reply(913, "签名校验失败", null);
            }
            if (order.get("status").getAsInt() != UNPAID) {
                return reply(314, "订单已支付或已关闭", null);
            }
            int type = body.has("type") ? body.get("type").getAsInt() : -1;
            if (type != PAY_WECHAT && type != PAY_ALIPAY) {
                return reply(8000, "不支持的支付方式", null);
            }
            int bills = body.has("consumeBills") ? body.get("consumeBills").getAsInt() : 0;
            if (bills < 0 || bills > billsOf(user)) {
                return reply(1002, "Maple币余额不足", null);
            }
            List<Integer> couponIds = ids(text(body, "couponUserIds"));
            for (int id : couponIds) {
                JsonObject c = store.find("coupons", "id", id);
                if (c == null || !usable(c, order)) {
                    return reply(1002, "优惠券不可用", null);
                }
            }
            double price = body.has("price") ? body.get("price").getAsDouble() : -1;
            if (price < 0 || price > order.get("price").getAsDouble()) {
                return reply(3002, "支付金额有误", null);
            }
            JsonObject trade = new JsonObject();
            trade.add("orderId", order.get("id"));
            trade.addProperty("userId", userId);
            trade.addProperty("type", 0);
            trade.addProperty("status", 0);
            trade.addProperty("paymentType", type == PAY_WECHAT ? 1 : 3);
            trade.addProperty("price", round2(price));
            trade.addProperty("outTradeNo", text(order, "orderNumber") + "-" + (store.list("trades").size() + 1));
            trade.addProperty("realTradeNo", "");
            trade.addProperty("consumeBills", bills);
            JsonArray used = new JsonArray();
            couponIds.forEach(used::add);
            trade.add("couponUserIds", used);
            if (body.has("earnestMoneyOrderId")) {
                trade.add("earnestMoneyOrderId", body.get("earnestMoneyOrderId"));
            }
            trade.addProperty("updateTime", System.currentTimeMillis());
            store.add("trades", trade);
            return ok(type == PAY_ALIPAY ? alipayOrderString(order, trade) : wechatPayRequest(trade));
        });
        get("/api/trades/ordertrades/{id}", r -> {
            JsonObject order = ownOrder(r, r.param("id"));
            JsonArray data = new JsonArray();
            for (JsonElement e : store.list("trades")) {
                if (order != null && text(e.getAsJsonObject(), "orderId").equals(text(order, "id"))) {
                    data.add(without(e.getAsJsonObject(), "userId", "couponUserIds"));
                }
            }
            return ok(data);
        });
        get("/api/agreement/getAgreementByClassId/{classId}", r -> {
            currentUser(r);
            return ok(agreementOf(r.param("classId")));
        });
        get("/api/agreement/getAgreementByOrderId/{id}", r -> {
            JsonObject order = ownOrder(r, r.param("id"));
            return ok(order == null ? null : agreementOf(text(order, "classId")));
        });
        // The class record (the pay screen reads its type: 0 online, 1 offline).
        get("/api/classes/{id}", r -> {
            JsonObject cls = store.find("classes", "id", r.param("id"));
            return cls == null ? reply(804, "班级不存在", null) : ok(cls);
        });
    }

    // ----- what a test calls in place of the payment channel -----

    /**
     * The payment channel's notice that the order's latest waiting trade went through (a trade of
     * the whole price when none waits): the order, its coupons, bills and deposit are settled.
     */
    public static synchronized void markPaid(Store store, int orderId) {
        JsonObject order = store.find("orders", "id", orderId);
        JsonObject trade = null;
        for (JsonElement e : store.list("trades")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("orderId").getAsInt() == orderId && t.get("status").getAsInt() == 0) {
                trade = t;
            }
        }
        if (trade == null) {
            trade = new JsonObject();
            trade.add("orderId", order.get("id"));
            trade.add("userId", order.get("userId"));
            trade.addProperty("type", 0);
            trade.addProperty("paymentType", 1);
            trade.add("price", order.get("price"));
            trade.addProperty("outTradeNo", text(order, "orderNumber") + "-" + (store.list("trades").size() + 1));
            trade.addProperty("consumeBills", 0);
            trade.add("couponUserIds", new JsonArray());
            store.add("trades", trade);
        }
        long now = System.currentTimeMillis();
        trade.addProperty("status", PAID);
        trade.addProperty("realTradeNo", "4200" + String.format("%016d", Math.floorMod(UUID.randomUUID().getMostSignificantBits(), 10000000000000000L)));
        trade.addProperty("updateTime", now);
        order.addProperty("status", PAID);
        order.addProperty("paymentTime", now);
        order.add("paymentType", trade.get("paymentType"));
        order.add("realPayMoney", trade.get("price"));
        order.add("consumeBills", trade.get("consumeBills"));
        order.add("couponUserIds", trade.get("couponUserIds"));
        for (JsonElement id : trade.getAsJsonArray("couponUserIds")) {
            JsonObject c = store.find("coupons", "id", id.getAsInt());
            c.addProperty("status", 1);
            c.add("orderId", order.get("id"));
        }
        JsonObject user = store.find("users", "id", order.get("userId").getAsInt());
        if (user != null && user.has("userRecord")) {
            JsonObject rec = user.getAsJsonObject("userRecord");
            rec.addProperty("billTotal", rec.get("billTotal").getAsInt() - trade.get("consumeBills").getAsInt());
        }
        if (trade.has("earnestMoneyOrderId")) {
            JsonObject deposit = store.find("orders", "id", trade.get("earnestMoneyOrderId").getAsInt());
            deposit.addProperty("used", true);
            order.add("earnestMoney", deposit.get("price"));
        }
    }

    // ----- records as the app reads them -----

    /** The order with its course, the user's bills and its coupon count (OrderDetailBean). */
    public static JsonObject orderView(Store store, JsonObject order) {
        JsonObject o = without(order, "userId", "couponUserIds", "earnest", "used");
        JsonObject course = store.find("courses", "id", order.get("courseId").getAsInt());
        o.add("course", course == null ? new JsonObject() : courseView(course));
        JsonArray coupons = order.has("couponUserIds") ? order.getAsJsonArray("couponUserIds") : new JsonArray();
        o.addProperty("couponUserIdCount", coupons.size());
        o.add("couponUserId", coupons.size() == 1 ? coupons.get(0) : null);
        JsonObject user = store.find("users", "id", order.get("userId").getAsInt());
        o.addProperty("lilyBills", user == null ? 0 : billsOf(user));
        return o;
    }

    static JsonObject courseView(JsonObject course) {
        JsonObject c = new JsonObject();
        c.add("id", course.get("id"));
        c.addProperty("name", text(course, "name"));
        c.addProperty("introduction", text(course, "introduction"));
        c.addProperty("coverImageLarge", text(course, "coverImageLarge"));
        c.addProperty("coverImageSmall", text(course, "coverImageSmall"));
        c.addProperty("lessonsCount", lessonsCount(course));
        c.addProperty("type", course.has("type") ? course.get("type").getAsInt() : 0);
        return c;
    }

    /** The course's lessonsCount, else the lessons of its units. */
    static int lessonsCount(JsonObject course) {
        if (course.has("lessonsCount")) {
            return course.get("lessonsCount").getAsInt();
        }
        int n = 0;
        if (course.has("units")) {
            for (JsonElement u : course.getAsJsonArray("units")) {
                JsonElement lessons = u.getAsJsonObject().get("lessons");
                n += lessons == null || !lessons.isJsonArray() ? 0 : lessons.getAsJsonArray().size();
            }
        }
        return n;
    }

    static double coursePrice(JsonObject course) {
        double pref = course.has("preferentialPrice") && !course.get("preferentialPrice").isJsonNull()
                ? course.get("preferentialPrice").getAsDouble() : 0;
        return pref > 0 ? pref : (course.has("price") ? course.get("price").getAsDouble() : 0);
    }

    /** The order type of a class's fee: the class type (0 online, 1 offline, 2 both), else 0. */
    static int orderType(JsonObject cls) {
        return cls == null || !cls.has("type") ? 0 : cls.get("type").getAsInt();
    }

    static int billsOf(JsonObject user) {
        return user.has("userRecord") ? user.getAsJsonObject("userRecord").get("billTotal").getAsInt() : 0;
    }

    // ----- helpers -----

    private JsonObject newOrder(int userId, JsonObject course, JsonObject cls) {
        JsonObject o = new JsonObject();
        long now = System.currentTimeMillis();
        o.addProperty("userId", userId);
        o.add("courseId", course.get("id"));
        o.addProperty("classId", cls == null ? 0 : cls.get("id").getAsInt());
        o.addProperty("className", cls == null ? "" : text(cls, "name"));
        o.addProperty("schoolName", cls == null ? "" : text(cls, "address"));
        // A free course (type 3) makes an order of type 3, which the pay screen takes without coupons.
        o.addProperty("type", course.has("type") && course.get("type").getAsInt() == 3 ? 3 : orderType(cls));
        o.addProperty("price", coursePrice(course));
        o.addProperty("status", UNPAID);
        o.addProperty("orderNumber", "LO" + now + userId);
        o.addProperty("createTime", now);
        o.addProperty("paymentTime", 0);
        o.addProperty("paymentType", 0);
        o.addProperty("consumeBills", 0);
        o.addProperty("earnestMoney", 0);
        o.addProperty("realPayMoney", 0);
        o.addProperty("refundMoney", 0);
        o.add("couponUserIds", new JsonArray());
        return store.add("orders", o);
    }

    private List<JsonObject> ordersOf(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("orders")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The order with that id when it is the request user's, else null. */
    private JsonObject ownOrder(Request r, String id) {
        JsonObject user = currentUser(r);
        JsonObject order = store.find("orders", "id", id);
        return order == null || order.get("userId").getAsInt() != user.get("id").getAsInt() ? null : order;
    }

    private JsonObject depositOf(int userId) {
        for (JsonObject o : ordersOf(userId)) {
            if (flag(o, "earnest") && !flag(o, "used") && o.get("status").getAsInt() == PAID) {
                return o;
            }
        }
        return null;
    }

    private boolean usable(JsonObject c, JsonObject order) {
        JsonObject coupon = c.getAsJsonObject("coupon");
        long now = System.currentTimeMillis();
        return c.get("userId").getAsInt() == order.get("userId").getAsInt()
                && c.get("status").getAsInt() == 0
                && (!c.has("courseId") || text(c, "courseId").equals(text(order, "courseId")))
                && (!flag(coupon, "fixTime") || (coupon.get("startTime").getAsLong() <= now && now <= coupon.get("outTime").getAsLong()))
                && (!coupon.has("lowCondition") || coupon.get("lowCondition").getAsDouble() <= order.get("price").getAsDouble());
    }

    private JsonObject agreementOf(String classId) {
        JsonObject a = store.find("agreements", "classId", classId);
        if (a == null) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", text(a, "title"));
        data.addProperty("content", text(a, "content"));
        return data;
    }

    private static JsonObject idAndStatus(JsonObject order) {
        JsonObject data = new JsonObject();
        data.add("id", order.get("id"));
        data.add("status", order.get("status"));
        return data;
    }

    private static boolean flag(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    private static List<Integer> ids(String joined) {
        List<Integer> ids = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) {
                ids.add((int) Double.parseDouble(s.trim()));
            }
        }
        return ids;
    }

    private static double round2(double v) {
        return new BigDecimal(String.valueOf(v)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private String alipayOrderString(JsonObject order, JsonObject trade) throws Exception {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", text(trade, "outTradeNo"));
        biz.addProperty("total_amount", String.format("%.2f", trade.get("price").getAsDouble()));
        biz.addProperty("subject", "订单" + text(order, "orderNumber"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // The order string is signed with an MD5 of the unsigned parameters plus the store's sign
        // key, and it carries no sign_type. Its timestamp is epoch milliseconds. Alipay's app
        // payment differs on both points: it takes an RSA2 (or RSA) signature made with the
        // merchant's private key and named in sign_type, and a timestamp written as yyyy-MM-dd
        // HH:mm:ss.
        String unsigned = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + biz + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&timestamp=" + trade.get("updateTime").getAsLong() + "&version=1.0";
        return unsigned.replace(biz.toString(), URLEncoder.encode(biz.toString(), "UTF-8"))
                + "&sign=" + md5(unsigned + store.signKey());
    }

    private String wechatPayRequest(JsonObject trade) {
        JsonObject req = new JsonObject();
        req.addProperty("appid", "YOUR_WECHAT_APP_ID");
        req.addProperty("partnerid", "YOUR_WECHAT_MCH_ID");
        // The prepay id is made here from the MD5 of the trade number. In WeChat Pay it is
        // returned by WeChat's server from the merchant's unified order call.
        req.addProperty("prepayid", "wx" + md5(text(trade, "outTradeNo")).substring(0, 24));
        req.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.addProperty("timestamp", trade.get("updateTime").getAsLong() / 1000);
        req.addProperty("package", "Sign=WXPay");
        // The sign is the upper-cased MD5 of the request's JSON text plus the store's sign key.
        // WeChat Pay's APP request is signed differently: its parameters are sorted by name,
        // joined as key=value pairs with &, followed by &key= and the merchant's API key, and that
        // string is then hashed.
        req.addProperty("sign", md5(req.toString() + store.signKey()).toUpperCase());
        return req.toString();
    }
}
