/*
 * Part of the stand-in for the app's server: the options that the publishing forms and the list
 * filters offer, each with its id. Answers houseCondition (a form's option lists, with the city's
 * districts) and searchCondition (a list screen's filter options). A table is named
 * "<kind>.<field>" or, when the kinds share it, "<field>"; a range option (price, area, age) also
 * holds the bounds that the list filters apply.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Options {

    static class Option {
        final String id;
        final String name;
        /** The bounds [low, high) of a range option; null for a plain one. */
        final double[] range;

        Option(String id, String name, double[] range) {
            this.id = id;
            this.name = name;
            this.range = range;
        }
    }

    private static final Map<String, List<Option>> tables = new HashMap<>();

    static {
        table("chaoxiang", "东,南,西,北,南北,东西");
        table("zhuangxiu", "毛坯,简装,精装,豪装");
        table("house_type", "板楼,塔楼,板塔结合");
        table("pay_type", "月付,季付,半年付,年付");
        table("room", "一室@1~2,二室@2~3,三室@3~4,四室@4~5,五室及以上@5~");
        table("mianji", "50㎡以下@0~50,50-70㎡@50~70,70-90㎡@70~90,90-120㎡@90~120,120-150㎡@120~150,150㎡以上@150~");
        table("esf.tese", "满五唯一,近地铁,学区房,随时看房,南北通透");
        table("esf.house_card_years", "不满两年,满两年,满五年");
        table("esf.purpose", "普通住宅,公寓,别墅");
        table("esf.property_years", "70年,50年,40年");
        table("esf.price", "100万以下@0~100,100-200万@100~200,200-300万@200~300,300-500万@300~500,500万以上@500~");
        table("zu.house_liangdian", "拎包入住,近地铁,精装修,随时看房,独立卫生间");
        table("zu.rental_type", "整租,合租");
        table("zu.rental_pay", "押一付一,押一付三,押二付一,半年付,年付");
        table("zu.contain_cost", "水费,电费,燃气费,网费,物业费");
        table("zu.peitao", "电视,冰箱,洗衣机,空调,热水器,床,暖气,宽带,衣柜,天然气");
        table("zu.requirement", "只限女生,只限男生,一家人,禁止养宠物,禁止吸烟");
        table("zu.hobby", "安静,爱干净,作息规律,不吸烟");
        table("zu.price", "1500元以下@0~1500,1500-3000元@1500~3000,3000-5000元@3000~5000,5000-8000元@5000~8000,8000元以上@8000~");
        table("shop.publish_type", "出售,出租,转让");
        table("shop.shops_type", "餐饮,零售,美容美发,休闲娱乐,其他");
        table("shop.operation_state", "营业中,空置中");
        table("shop.operation_type", "餐饮美食,百货超市,服饰鞋包,生活服务,其他");
        table("shop.consumer_type", "学生,白领,居民,游客");
        table("shop.peitao", "上水,下水,排烟,燃气,暖气,网络,停车位");
        table("shop.price", "50以下@0~50,50-100@50~100,100-300@100~300,300以上@300~");
        table("shop.mianji", "50㎡以下@0~50,50-100㎡@50~100,100-200㎡@100~200,200㎡以上@200~");
        table("office.publish_type", "出售,出租");
        table("office.house_type", "纯写字楼,商住楼,商务中心,产业园区");
        table("office.house_nature", "商业,办公,商住两用");
        table("office.peitao", "中央空调,电梯,停车位,网络,会议室,前台");
        table("office.floor_type", "单层,多层,独栋");
        table("office.officeLevel", "甲级,乙级,丙级");
        table("office.is_division", "1=可分割,0=不可分割");
        table("office.is_register", "1=可注册,0=不可注册");
        table("office.price", "500以下@0~500,500-2000@500~2000,2000-10000@2000~10000,10000以上@10000~");
        table("office.mianji", "100㎡以下@0~100,100-300㎡@100~300,300-500㎡@300~500,500㎡以上@500~");
        table("qt.type", "厂房,仓库,车位,土地");
        table("qt.price", "50万以下@0~50,50-100万@50~100,100-300万@100~300,300万以上@300~");
        table("qt.mianji", "500㎡以下@0~500,500-1000㎡@500~1000,1000-3000㎡@1000~3000,3000㎡以上@3000~");
        table("new.price", "200万以下@0~200,200-300万@200~300,300-500万@300~500,500-800万@500~800,800万以上@800~");
        table("new.tese", "品牌地产,近地铁,精装修,低总价,现房");
        table("new.property_type", "住宅,公寓,别墅,商铺");
        table("new.house_status", "在售,待售,售罄");
        table("new.open_time", "本月开盘,下月开盘,三个月内,已开盘");
        table("estate.price", "3万以下@0~30000,3-5万@30000~50000,5-8万@50000~80000,8万以上@80000~");
        table("estate.house_year", "5年以内@0~5,5-10年@5~10,10-20年@10~20,20年以上@20~");
    }

    /** Entries "name" (id: its position from 1), "id=name", or "name@low~high" (high empty: no bound). */
    private static void table(String key, String entries) {
        List<Option> options = new ArrayList<>();
        for (String entry : entries.split(",")) {
            int eq = entry.indexOf('='), at = entry.indexOf('@');
            String id = eq < 0 ? "" + (options.size() + 1) : entry.substring(0, eq);
            String name = entry.substring(eq + 1, at < 0 ? entry.length() : at);
            double[] range = null;
            if (at >= 0) {
                String[] bounds = entry.substring(at + 1).split("~", -1);
                range = new double[]{Double.parseDouble(bounds[0]), bounds[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(bounds[1])};
            }
            options.add(new Option(id, name, range));
        }
        tables.put(key, options);
    }

    /** The kind's own table for the field, else the shared one, else none (empty). */
    private static List<Option> of(String kind, String field) {
        List<Option> options = tables.get(kind + "." + field);
        return options != null ? options : tables.getOrDefault(field, Collections.<Option>emptyList());
    }

    static String name(String kind, String field, String id) {
        for (Option option : of(kind, field)) {
            if (option.id.equals(id.trim())) {
                return option.name;
            }
        }
        return "";
    }

    static List<String> names(String kind, String field, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : Rows.list(ids)) {
            names.add(name(kind, field, id));
        }
        return names;
    }

    /** The id of the option so named, or null (the forms send a few options by name). */
    static String idOf(String kind, String field, String name) {
        for (Option option : of(kind, field)) {
            if (option.name.equals(name)) {
                return option.id;
            }
        }
        return null;
    }

    /** The bounds of the chosen range options, or null if the table holds no ranges. */
    static List<double[]> ranges(String kind, String field, List<String> ids) {
        List<Option> options = of(kind, field);
        if (options.isEmpty() || options.get(0).range == null) {
            return null;
        }
        List<double[]> ranges = new ArrayList<>();
        for (Option option : options) {
            if (ids.contains(option.id)) {
                ranges.add(option.range);
            }
        }
        return ranges;
    }

    static void register() {
        AppServer.on("houseCondition", r -> {
            String type = r.p("type"), kind = kind(type, "esf zu office shop qt");
            if (kind == null) {
                return AppServer.fail("房源类型有误");
            }
            Map<String, Object> data = lists(kind, "id", kind.equals("esf") ? "chaoxiang house_card_years house_type property_years purpose tese zhuangxiu"
                    : kind.equals("zu") ? "chaoxiang contain_cost hobby pay_type=rental_pay peitao requirement tese=house_liangdian zhuangxiu"
                    : kind.equals("office") ? "house_nature office_type=house_type pay_type peitao zhuangxiu"
                    : kind.equals("shop") ? "consumer_type operation_state operation_type pay_type peitao shops_type" : "pay_type type");
            Places.Place city = Places.get(r.p("city"));
            data.put("district_list", Places.children(city == null ? -1 : city.code, "cityCode", "name"));
            return AppServer.ok("获取成功", data);
        });
        AppServer.on("searchCondition", r -> {
            String type = r.p("type"), kind = kind(type, "new esf zu office shop estate qt");
            return kind == null ? AppServer.fail("筛选类型有误") : AppServer.ok("获取成功", lists(kind, kind.equals("qt") ? "Id" : "id",
                    kind.equals("new") ? "house_status mianji open_time price property_type room tese"
                    : kind.equals("esf") ? "direction=chaoxiang house_type mianji price room tese zhuangxiu"
                    : kind.equals("zu") ? "direction=chaoxiang mianji price rent_type=rental_type room tese=house_liangdian zhuangxiu"
                    : kind.equals("office") ? "is_division is_register mianji officeLevel price publish_type zhuangxiu"
                    : kind.equals("shop") ? "mianji operation_state price publish_type shops_type zhuangxiu"
                    : kind.equals("estate") ? "house_type house_year price" : "mianji price"));
        });
    }

    /** The kind that the type code (its last digit, from 1) names among kinds, or null. */
    private static String kind(String type, String kinds) {
        String[] names = kinds.split(" ");
        int index = type.isEmpty() ? 0 : type.charAt(type.length() - 1) - '0';
        return index >= 1 && index <= names.length ? names[index - 1] : null;
    }

    /** The named option lists ("key" or "key=field"), each as rows {idKey, name}. */
    private static Map<String, Object> lists(String kind, String idKey, String keys) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : keys.split(" ")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Option option : of(kind, key.substring(key.indexOf('=') + 1))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put(idKey, Integer.valueOf(option.id));
                row.put("name", option.name);
                rows.add(row);
            }
            data.put(key.contains("=") ? key.substring(0, key.indexOf('=')) : key, rows);
        }
        return data;
    }
}
