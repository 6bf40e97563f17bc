/*
 * Part of the stand-in for the app's server: the listings it holds from its start, a few of each
 * kind in 上海, 北京 and 厦门 (estates of the server, homes, rentals, shops, offices and workshops
 * published by the agents; NewHouses adds the new-house projects), with the fields the publishing
 * forms send. Pictures are addresses in the picture store on this machine ("@" below), which may
 * hold nothing.
 */
package server;

class Seed {

    static void plant() {
        int e1 = put("estate", 0, "city=310100|area=310101|business=31010101|title=金陵小区|address=黄浦区福州路318弄|latitude=31.2335|longitude=121.4789"
                + "|imgs=@estate1.jpg|average_price=98000|house_year=1998|house_type=1|property_years=70|enterprise=上海城建置业|property=金陵物业"
                + "|property_name=物业费|property_phone=021-63510001|property_price=2.8|green=30|volume=2.5|water_type=2|electric_type=2"
                + "|place_num=120|place_price=800元|gas=3.0");
        int e2 = put("estate", 0, "city=310100|area=310106|business=31010601|title=静安花园|address=静安区南京西路1500弄|latitude=31.2290|longitude=121.4560"
                + "|imgs=@estate2.jpg|average_price=105000|house_year=2005|house_type=3|property_years=70|enterprise=静安置业|property=静安物业"
                + "|property_name=物业费|property_phone=021-62480002|property_price=4.5|green=35|volume=2.2|water_type=2|electric_type=2"
                + "|place_num=300|place_price=1000元|gas=3.0");
        int e3 = put("estate", 0, "city=310100|area=310115|business=31011501|title=滨江苑|address=浦东新区滨江大道1800号|latitude=31.2410|longitude=121.5030"
                + "|imgs=@estate3.jpg|average_price=120000|house_year=2010|house_type=2|property_years=70|enterprise=陆家嘴集团|property=滨江物业"
                + "|property_name=物业费|property_phone=021-58880003|property_price=6.0|green=40|volume=3.0|water_type=2|electric_type=2"
                + "|place_num=500|place_price=1200元|gas=3.0");
        put("estate", 0, "city=110100|area=110101|business=11010101|title=东华小区|address=东城区东华门大街10号|latitude=39.9150|longitude=116.4050"
                + "|imgs=@estate4.jpg|average_price=110000|house_year=2000|house_type=1|property_years=70|enterprise=东城房地产|property=东华物业"
                + "|property_name=物业费|property_phone=010-65120004|property_price=3.2|green=30|volume=2.0|water_type=2|electric_type=2"
                + "|place_num=80|place_price=600元|gas=2.8");
        int e5 = put("estate", 0, "city=110100|area=110105|business=11010501|title=国贸公寓|address=朝阳区建国门外大街28号|latitude=39.9092|longitude=116.4590"
                + "|imgs=@estate5.jpg|average_price=95000|house_year=2008|house_type=2|property_years=70|enterprise=国贸置业|property=国贸物业"
                + "|property_name=物业费|property_phone=010-65050005|property_price=5.5|green=32|volume=3.5|water_type=2|electric_type=2"
                + "|place_num=400|place_price=900元|gas=2.8");
        String esf = "|is_share=1|purpose=1|property_years=1|house_type=1|hx_img=@hx.jpg|info=业主诚心出售，随时可以看房";
        put("esf", 900001, "city=310100|area=310101|business=31010101|estate_id=" + e1 + "|title=金陵小区 精装两房 近地铁|total_price=520|mianji=58"
                + "|room=2|ting=1|wei=1|zhuangxiu=3|tese=1,2|only_house=1|floor=5|total_floor=6|house_card_years=3|is_elevator=2|chaoxiang=2"
                + "|contact=王磊|contact_phone=13900000001|imgs=@esf1a.jpg,@esf1b.jpg" + esf);
        put("esf", 900001, "city=310100|area=310106|business=31010601|estate_id=" + e2 + "|title=静安花园 南北通透三房|total_price=980|mianji=112"
                + "|room=3|ting=2|wei=2|zhuangxiu=4|tese=1,5|only_house=1|floor=12|total_floor=18|house_card_years=3|is_elevator=1|chaoxiang=5"
                + "|contact=王磊|contact_phone=13900000001|imgs=@esf2a.jpg,@esf2b.jpg" + esf);
        put("esf", 900002, "city=310100|area=310115|business=31011501|estate_id=" + e3 + "|title=滨江苑 江景一房|total_price=450|mianji=48"
                + "|room=1|ting=1|wei=1|zhuangxiu=3|tese=2,4|only_house=2|floor=20|total_floor=32|house_card_years=2|is_elevator=1|chaoxiang=1"
                + "|contact=李娜|contact_phone=13900000002|imgs=@esf3a.jpg" + esf);
        put("esf", 900003, "city=110100|area=110105|business=11010501|estate_id=" + e5 + "|title=国贸公寓 学区两房|total_price=680|mianji=76"
                + "|room=2|ting=1|wei=1|zhuangxiu=3|tese=3|only_house=1|floor=8|total_floor=25|house_card_years=3|is_elevator=1|chaoxiang=2"
                + "|contact=张伟|contact_phone=13900000003|imgs=@esf4a.jpg" + esf);
        String zu = "|is_share=1|contain_cost=4,5|is_agency_state=1|is_parking=0|electric_type=2|water_type=2|is_gas=1|check_in_num=2"
                + "|check_in_cycle=一年起租|check_in_time=随时入住|look_time=周末全天|requirement=4,5|info=房东直租，家电齐全";
        put("zu", 900001, "rental_type=1|city=310100|area=310101|business=31010101|estate_id=" + e1 + "|title=金陵小区 整租一室 拎包入住|price=6500"
                + "|mianji=45|room=1|ting=1|wei=1|zhuangxiu=3|house_liangdian=1,2|floor=3|total_floor=6|is_elevator=0|chaoxiang=2|rental_pay=2"
                + "|peitao=1,2,3,4,5,6,8|contact=王磊|contact_phone=13900000001|imgs=@zu1a.jpg,@zu1b.jpg" + zu);
        put("zu", 900002, "rental_type=2|city=310100|area=310115|business=31011501|estate_id=" + e3 + "|title=滨江苑 合租主卧 近地铁|price=4200"
                + "|mianji=20|room=3|ting=1|wei=2|zhuangxiu=3|house_liangdian=2,5|floor=15|total_floor=32|is_elevator=1|chaoxiang=2|rental_pay=1"
                + "|peitao=2,3,4,6,8,9|contact=李娜|contact_phone=13900000002|imgs=@zu2a.jpg|room_info=[{\"room_name\":\"主卧\",\"price\":\"4200\""
                + ",\"check_in_status\":\"0\"},{\"room_name\":\"次卧\",\"price\":\"3200\",\"check_in_status\":\"1\",\"check_info\":\"安静\"}]" + zu);
        put("zu", 900001, "rental_type=1|city=310100|area=310106|business=31010601|estate_id=" + e2 + "|title=静安花园 整租两室 随时看房|price=12000"
                + "|mianji=85|room=2|ting=1|wei=1|zhuangxiu=4|house_liangdian=3,4|floor=9|total_floor=18|is_elevator=1|chaoxiang=5|rental_pay=2"
                + "|peitao=1,2,3,4,5,6,7,8,9|contact=王磊|contact_phone=13900000001|imgs=@zu3a.jpg" + zu);
        put("zu", 900003, "rental_type=1|city=110100|area=110105|business=11010501|estate_id=" + e5 + "|title=国贸公寓 整租两室|price=9000"
                + "|mianji=70|room=2|ting=1|wei=1|zhuangxiu=3|house_liangdian=1,2|floor=6|total_floor=25|is_elevator=1|chaoxiang=2|rental_pay=2"
                + "|peitao=1,2,3,4,5,7,8|contact=张伟|contact_phone=13900000003|imgs=@zu4a.jpg" + zu);
        String shop = "|is_share=0|floor_type=1|floor=1|total_floor=3|floor_to=1|wide=6|high=4|depth=12|linjie_state=1|pay_type=2"
                + "|property_price=15|water_price=5|electric_price=1.2|info=人流量大，适合多种业态";
        put("shop", 900001, "publish_type=2|city=310100|area=310101|business=31010101|title=人民广场临街餐饮旺铺|shops_type=1|house_area=80"
                + "|operation_type=1|operation_state=1|price=3|consumer_type=2,3|address=黄浦区福州路100号|peitao=1,2,3,4|profit=5万"
                + "|contact=王磊|contact_phone=13900000001|imgs=@shop1.jpg" + shop);
        put("shop", 900002, "publish_type=1|city=310100|area=310115|business=31011501|title=陆家嘴商场底商出售|shops_type=2|house_area=120"
                + "|operation_type=2|operation_state=2|price=800|consumer_type=2,4|address=浦东新区陆家嘴环路88号|peitao=1,2,6,7|profit=0"
                + "|contact=李娜|contact_phone=13900000002|imgs=@shop2.jpg" + shop);
        put("shop", 900003, "publish_type=3|city=110100|area=110105|business=11010502|title=三里屯奶茶店转让|shops_type=1|house_area=30"
                + "|operation_type=1|operation_state=1|price=2|transfer_price=20|surplus_tenancy=3|consumer_type=1,4|address=朝阳区三里屯路11号"
                + "|peitao=1,2,6|profit=3万|contact=张伟|contact_phone=13900000003|imgs=@shop3.jpg" + shop);
        String office = "|is_share=1|floor_type=1|house_nature=2|zhuangxiu=3|utilization_rate=75|is_division=1|is_register=1|contain_property=1"
                + "|peitao=1,2,3,4|info=交通便利，配套成熟";
        put("office", 900002, "publish_type=2|city=310100|area=310115|business=31011501|title=陆家嘴甲级写字楼整层|house_type=1|house_area=500"
                + "|floor=20|total_floor=45|floor_to=20|officeLevel=1|price=150000|workstation=80|pay_type=2|address=浦东新区世纪大道100号"
                + "|contact=李娜|contact_phone=13900000002|imgs=@office1.jpg" + office);
        put("office", 900001, "publish_type=1|city=310100|area=310101|business=31010101|title=人民广场商务楼精装小户型|house_type=2|house_area=120"
                + "|floor=8|total_floor=20|floor_to=8|officeLevel=2|price=1200|workstation=20|address=黄浦区西藏中路200号"
                + "|contact=王磊|contact_phone=13900000001|imgs=@office2.jpg" + office);
        put("office", 900003, "publish_type=2|city=110100|area=110105|business=11010501|title=国贸商务中心带工位|house_type=3|house_area=200"
                + "|floor=12|total_floor=38|floor_to=12|officeLevel=1|price=60000|workstation=30|pay_type=2|address=朝阳区建国门外大街1号"
                + "|contact=张伟|contact_phone=13900000003|imgs=@office3.jpg" + office);
        put("qt", 900001, "publish_type=2|type=1|city=310100|area=310115|business=31011502|title=浦东标准厂房出租|house_area=2000|is_share=1|price=8"
                + "|pay_type=2|address=浦东新区锦绣路3000号|info=层高8米，可办环评|contact=王磊|contact_phone=13900000001|imgs=@qt1.jpg");
        put("qt", 900002, "publish_type=1|type=2|city=310100|area=310115|business=31011501|title=浦东仓库整体出售|house_area=1500|is_share=0|price=2600"
                + "|pay_type=4|address=浦东新区浦东南路500号|info=独门独院，进出方便|contact=李娜|contact_phone=13900000002|imgs=@qt2.jpg");
        put("qt", 900003, "publish_type=3|type=3|city=110100|area=110105|business=11010501|title=国贸地下车位转让|house_area=15|is_share=0|price=45"
                + "|transfer_price=5|surplus_tenancy=10|pay_type=4|address=朝阳区建国门外大街1号地下二层|info=产权车位|contact=张伟"
                + "|contact_phone=13900000003|imgs=@qt3.jpg");
        xiamen(esf, zu, shop, office);
    }

    /** 厦门 (planted after the other cities, whose listings keep their ids). */
    private static void xiamen(String esf, String zu, String shop, String office) {
        int e6 = put("estate", 0, "city=350200|area=350203|business=35020302|title=白鹭苑|address=思明区湖滨南路188号|latitude=24.4805|longitude=118.0890"
                + "|imgs=@estate6.jpg|average_price=52000|house_year=2003|house_type=1|property_years=70|enterprise=厦门建发|property=白鹭物业"
                + "|property_name=物业费|property_phone=0592-2210006|property_price=2.5|green=35|volume=2.4|water_type=2|electric_type=2"
                + "|place_num=150|place_price=500元|gas=3.2");
        int e7 = put("estate", 0, "city=350200|area=350203|business=35020302|title=筼筜花园|address=思明区湖滨北路66号|latitude=24.4830|longitude=118.0925"
                + "|imgs=@estate7.jpg|average_price=60000|house_year=2009|house_type=3|property_years=70|enterprise=厦门国贸地产|property=筼筜物业"
                + "|property_name=物业费|property_phone=0592-5110007|property_price=3.8|green=38|volume=2.8|water_type=2|electric_type=2"
                + "|place_num=320|place_price=600元|gas=3.2");
        int e8 = put("estate", 0, "city=350200|area=350206|business=35020601|title=五缘湾花园|address=湖里区五缘湾道100号|latitude=24.5205|longitude=118.1690"
                + "|imgs=@estate8.jpg|average_price=68000|house_year=2015|house_type=2|property_years=70|enterprise=五缘湾置业|property=五缘物业"
                + "|property_name=物业费|property_phone=0592-5730008|property_price=4.2|green=42|volume=2.0|water_type=2|electric_type=2"
                + "|place_num=600|place_price=700元|gas=3.2");
        put("esf", 900004, "city=350200|area=350203|business=35020302|estate_id=" + e6 + "|title=白鹭苑 精装两房 近湖滨|total_price=320|mianji=78"
                + "|room=2|ting=1|wei=1|zhuangxiu=3|tese=2,5|only_house=1|floor=6|total_floor=11|house_card_years=3|is_elevator=1|chaoxiang=2"
                + "|contact=陈静|contact_phone=13900000004|imgs=@esf5a.jpg,@esf5b.jpg|video_url=@esf5.mp4|vr_url=@esf5vr.html" + esf);
        put("esf", 900004, "city=350200|area=350203|business=35020302|estate_id=" + e7 + "|title=筼筜花园 湖景三房|total_price=560|mianji=118"
                + "|room=3|ting=2|wei=2|zhuangxiu=4|tese=1,3|only_house=1|floor=15|total_floor=26|house_card_years=3|is_elevator=1|chaoxiang=5"
                + "|contact=陈静|contact_phone=13900000004|imgs=@esf6a.jpg" + esf);
        put("esf", 900005, "city=350200|area=350206|business=35020601|estate_id=" + e8 + "|title=五缘湾花园 海景四房|total_price=880|mianji=145"
                + "|room=4|ting=2|wei=2|zhuangxiu=4|tese=5|only_house=2|floor=10|total_floor=18|house_card_years=2|is_elevator=1|chaoxiang=2"
                + "|contact=林峰|contact_phone=13900000005|imgs=@esf7a.jpg" + esf);
        put("zu", 900004, "rental_type=1|city=350200|area=350203|business=35020302|estate_id=" + e6 + "|title=白鹭苑 整租一室 拎包入住|price=3500"
                + "|mianji=40|room=1|ting=1|wei=1|zhuangxiu=3|house_liangdian=1,4|floor=4|total_floor=11|is_elevator=1|chaoxiang=2|rental_pay=2"
                + "|peitao=1,2,3,4,5,6,8|contact=陈静|contact_phone=13900000004|imgs=@zu5a.jpg" + zu);
        put("zu", 900005, "rental_type=2|city=350200|area=350206|business=35020601|estate_id=" + e8 + "|title=五缘湾花园 合租次卧|price=2200"
                + "|mianji=15|room=3|ting=1|wei=2|zhuangxiu=3|house_liangdian=3,5|floor=8|total_floor=18|is_elevator=1|chaoxiang=1|rental_pay=1"
                + "|peitao=2,3,4,6,8|contact=林峰|contact_phone=13900000005|imgs=@zu6a.jpg" + zu);
        put("shop", 900004, "publish_type=2|city=350200|area=350203|business=35020301|title=中山路步行街临街旺铺|shops_type=2|house_area=60"
                + "|operation_type=2|operation_state=1|price=2|consumer_type=3,4|address=思明区中山路120号|peitao=1,2,6|profit=4万"
                + "|contact=陈静|contact_phone=13900000004|imgs=@shop4.jpg" + shop);
        put("office", 900005, "publish_type=2|city=350200|area=350206|business=35020602|title=江头商务楼整层出租|house_type=1|house_area=300"
                + "|floor=9|total_floor=24|floor_to=9|officeLevel=2|price=30000|workstation=40|pay_type=2|address=湖里区吕岭路188号"
                + "|contact=林峰|contact_phone=13900000005|imgs=@office4.jpg" + office);
        put("qt", 900005, "publish_type=2|type=2|city=350200|area=350206|business=35020602|title=湖里仓库出租|house_area=800|is_share=0|price=3"
                + "|pay_type=2|address=湖里区枋湖路60号|info=近高速，货车可进|contact=林峰|contact_phone=13900000005|imgs=@qt4.jpg");
    }

    /** Stores a listing with the fields "key=value|key=value"; returns its id. */
    private static int put(String kind, int owner, String fields) {
        Listings.Listing listing = Listings.add(kind, owner);
        for (String field : fields.replace("@", AppServer.base() + "oss/ft/").split("\\|")) {
            listing.fields.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
        }
        return listing.id;
    }
}
