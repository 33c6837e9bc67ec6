/*
 * Data and rules of the backend stand-in (StubServer): the data file stubserver/data.json and what each
 * api path answers from it (filters by city, category and shop, sorting, paging, the radius search), with the
 * claimed coupons, follows and withdrawals remembered until the next load.
 */
package com.raltaro.kangmeishangjiayh.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StubData {

    /** An error answer: a code other than 200 and its message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Shop {
        String id, name, logo, licence, startTime, endTime, companyName, address, city, position;
        boolean followed;
    }

    static class Tech implements Cloneable {
        String id, nickname, avatar, photo, jobTitle, intro, merchantId, merchantName;
        double distanceKm;
        boolean resv, follow;
        List<String> tagList;
        String position;
        int followNumber, commentNumber, orderNumber;

        @Override
        protected Tech clone() {
            try {
                return (Tech) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static class Project {
        String id, name, photo, price;
        int length, orderNumber;
        List<String> partList;
        String desc, companyId, category;
    }

    static class Coupon {
        String id, merchantId, name, amount, condition, validity;
        boolean got;
    }

    static class LogRow {
        String amount, time, remark;
    }

    List<String> openingCities, hotCities;
    JsonObject banners, categories, rebate, shopHome;
    List<Shop> shops;
    List<Tech> technicians;
    List<Project> projects;
    List<Coupon> coupons;
    BigDecimal balance;
    List<LogRow> balanceLog;
    /** Followed technicians' ids, in follow order. */
    private transient List<String> followed = new ArrayList<>();

    static StubData load() {
        StubData d = StubServer.GSON.fromJson(new InputStreamReader(
                StubData.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8), StubData.class);
        for (Tech t : d.technicians) {
            t.merchantName = d.shop(t.merchantId).name;
            if (t.follow) {
                d.followed.add(t.id);
            }
        }
        return d;
    }

    synchronized Object answer(String api, StubServer.Params p) {
        switch (api) {
            case "home/consumer": {
                Map<String, Object> home = new LinkedHashMap<>();
                String city = p.str("cityName");
                home.put("bannerList", banners.has(city) ? banners.get(city) : banners.get("*"));
                home.put("openingCityList", openingCities);
                home.put("hotCityList", hotCities);
                return home;
            }
            case "mechanic/promotedList": {
                double[] from = lngLat(p.str("position"));
                return nearestFirst(at(techs(p.str("cityName"), null), from), from);
            }
            case "dict/category": {
                JsonElement list = categories.get(p.str("type"));
                return list != null ? list : new ArrayList<>();
            }
            case "item/list":
                return page(projects(p), p);
            case "mechanic/list":
                return page(at(techs(p.str("city"), p.list("merchantIds")), lngLat(p.str("position"))), p);
            case "merchant/listByCity": {
                List<Shop> list = new ArrayList<>();
                for (Shop s : shops) {
                    if (s.city.equals(p.str("param"))) {
                        list.add(s);
                    }
                }
                return list;
            }
            case "mechanic/listByRadius": {
                double[] centre = lngLat(p.str("userPosition"));
                if (centre == null) {
                    throw new Fail(400, "无法获取当前位置");
                }
                List<Tech> list = new ArrayList<>();
                for (Tech t : at(technicians, centre)) {
                    if (km(centre, lngLat(t.position)) <= p.num("radius", 30)) {
                        list.add(t);
                    }
                }
                return nearestFirst(list, centre);
            }
            case "item/mechanicList": {
                Project project = project(p.str("itemId"));
                return project == null ? new ArrayList<>()
                        : at(techs("", Collections.singletonList(project.companyId)), lngLat(p.str("position")));
            }
            case "mechanic/detail":
                return at(Collections.singletonList(tech(p.str("id"))), lngLat(p.str("position"))).get(0);
            case "favor/mechanic": {
                Tech t = tech(p.str("id"));
                if (!t.follow) {
                    t.follow = true;
                    t.followNumber++;
                    followed.add(t.id);
                }
                return null;
            }
            case "favor/mechanicList": {
                List<Tech> list = new ArrayList<>();
                for (String id : followed) {
                    list.add(tech(id));
                }
                return page(at(list, null), p);
            }
            case "favor/merchantList": {
                List<Shop> list = new ArrayList<>();
                for (Shop s : shops) {
                    if (s.followed) {
                        list.add(s);
                    }
                }
                return page(list, p);
            }
            case "coupon/validList": {
                List<Coupon> list = new ArrayList<>();
                for (Coupon c : coupons) {
                    if (matches(p.str("merchantId"), c.merchantId)) {
                        list.add(c);
                    }
                }
                return page(list, p);
            }
            case "coupon/get":
                for (Coupon c : coupons) {
                    if (c.id.equals(p.str("id"))) {
                        if (c.got) {
                            throw new Fail(400, "该优惠券已领取");
                        }
                        c.got = true;
                        return null;
                    }
                }
                throw new Fail(404, "优惠券不存在");
            case "pay/withdraw": {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("valid", balance.doubleValue());
                return bean;
            }
            case "pay/shareLog":
                return balanceLog;
            case "pay/applyWithdraw":
                return withdraw(p.str("type"), p.str("amount"));
            case "share/home":
                return rebate;
            case "shop/home":
                return shopHome;
            case "merchant/detail": {
                Shop s = shop(p.str("merchantId"));
                if (s == null) {
                    throw new Fail(404, "店铺不存在");
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("name", s.name);
                bean.put("logo", s.logo);
                bean.put("licence", s.licence);
                bean.put("startTime", s.startTime);
                bean.put("endTime", s.endTime);
                bean.put("companyName", s.companyName);
                bean.put("mechanicList", at(techs("", Collections.singletonList(s.id)), null));
                StubServer.Params byShop = new StubServer.Params();
                byShop.put("merchantId", s.id);
                bean.put("massageItemList", projects(byShop));
                return bean;
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private Object withdraw(String type, String typed) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(typed);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new Fail(400, "请输入正确的提现金额");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail(400, "请选择提现账户");
        }
        if (amount.compareTo(balance) > 0) {
            throw new Fail(400, "提现金额超出可提现余额");
        }
        balance = balance.subtract(amount);
        LogRow row = new LogRow();
        row.amount = "-" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        row.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        row.remark = "1".equals(type) ? "提现到支付宝" : "提现到银行卡";
        balanceLog.add(0, row);
        return null;
    }

    /** Projects filtered by city (of their shop), category and shop, then sorted by sales or distance. */
    private List<Project> projects(StubServer.Params p) {
        List<Project> list = new ArrayList<>();
        for (Project x : projects) {
            if (matches(p.str("city"), shop(x.companyId).city) && matches(p.str("category"), x.category)
                    && matches(p.str("merchantId"), x.companyId)) {
                list.add(x);
            }
        }
        final double[] from = lngLat(p.str("position"));
        if ("0".equals(p.str("sort"))) {
            Collections.sort(list, new Comparator<Project>() {
                @Override
                public int compare(Project a, Project b) {
                    return Integer.compare(b.orderNumber, a.orderNumber);
                }
            });
        } else if ("1".equals(p.str("sort")) && from != null) {
            Collections.sort(list, new Comparator<Project>() {
                @Override
                public int compare(Project a, Project b) {
                    return Double.compare(km(from, lngLat(shop(a.companyId).position)),
                            km(from, lngLat(shop(b.companyId).position)));
                }
            });
        }
        return list;
    }

    /** Technicians whose shop is in the city and among the shop ids (empty = no filter). */
    private List<Tech> techs(String city, List<String> merchantIds) {
        List<Tech> list = new ArrayList<>();
        for (Tech t : technicians) {
            if (matches(city, shop(t.merchantId).city)
                    && (merchantIds == null || merchantIds.isEmpty() || merchantIds.contains(t.merchantId))) {
                list.add(t);
            }
        }
        return list;
    }

    /** Copies of the technicians with distanceKm from the position (0 without one), 1 decimal. */
    private static List<Tech> at(List<Tech> list, double[] from) {
        List<Tech> copies = new ArrayList<>();
        for (Tech t : list) {
            Tech c = t.clone();
            c.distanceKm = from == null ? 0 : Math.round(km(from, lngLat(t.position)) * 10) / 10.0;
            copies.add(c);
        }
        return copies;
    }

    private static List<Tech> nearestFirst(List<Tech> list, final double[] from) {
        if (from != null) {
            Collections.sort(list, new Comparator<Tech>() {
                @Override
                public int compare(Tech a, Tech b) {
                    return Double.compare(km(from, lngLat(a.position)), km(from, lngLat(b.position)));
                }
            });
        }
        return list;
    }

    /** Drops "skip" items and keeps "size" (-1 or absent = all the rest). */
    private static <T> List<T> page(List<T> list, StubServer.Params p) {
        int skip = Math.max(0, (int) p.num("skip", 0));
        int size = (int) p.num("size", -1);
        if (skip >= list.size()) {
            return new ArrayList<>();
        }
        List<T> rest = list.subList(skip, list.size());
        return new ArrayList<>(size < 0 || size >= rest.size() ? rest : rest.subList(0, size));
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    /** "lng,lat" → {lng, lat}; null when empty or not two numbers. */
    static double[] lngLat(String position) {
        String[] parts = position == null ? new String[0] : position.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle (haversine) distance in km. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private Shop shop(String id) {
        for (Shop s : shops) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    private Tech tech(String id) {
        for (Tech t : technicians) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new Fail(404, "技师不存在");
    }

    private Project project(String id) {
        for (Project x : projects) {
            if (x.id.equals(id)) {
                return x;
            }
        }
        return null;
    }
}
