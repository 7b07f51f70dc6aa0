package com.dalneno.youbao.model;

/**
 * The shipping of a won prize: where it goes, to whom, and its logistics.
 */
public class PrizeShipping {

    public String address;
    public String province;
    public String city;
    public String area;
    public String town;
    public String telNumber;
    public String userName;
    public String receiver;
    public String company;
    public String thirdPartyOrderId;
    public long goodsId;
    public long goodsPeriodId;
    public long userId;
    public long prizeTime;
    public int status;

    /** Turns absent texts into "" so the screen can show them as they are. */
    public void normalize() {
        address = address == null ? "" : address;
        province = province == null ? "" : province;
        city = city == null ? "" : city;
        area = area == null ? "" : area;
        town = town == null ? "" : town;
        telNumber = telNumber == null ? "" : telNumber;
        userName = userName == null ? "" : userName;
        receiver = receiver == null ? "" : receiver;
        company = company == null ? "" : company;
        thirdPartyOrderId = thirdPartyOrderId == null ? "" : thirdPartyOrderId;
    }

    /** Province, city, district, town and street as one line. */
    public String getFullAddress() {
        normalize();
        return province + city + area + town + address;
    }
}
