/*
 * Plain product record that Commodity.toSummary reads for productId, brand, quantity and title.
 * quantity defaults to 1 and enabled defaults to true, while images stays null until set.
 */
package com.dalneno.youbao.model;

import java.util.ArrayList;

public class ProductDetail {

    public long productId;
    public String title;
    public String brand;
    public float price;
    public int quantity = 1;
    public ArrayList images;
    public String description;
    public boolean enabled = true;
    public String model;

    /**
     * Seven fixed image URL strings; the array is public, static and not final, so any code can
     * replace it or change its entries.
     */
    public static String[] SAMPLE_IMAGE_URLS = {
        "http://2d.zol-img.com.cn/product/148_800x600/955/ceHyqqekM2uY.jpg",
        "http://2d.zol-img.com.cn/product/150_800x600/691/ceu3mKkIxHbz.jpg",
        "http://c.hiphotos.baidu.com/baike/c0%3Dbaike80%2C5%2C5%2C80%2C26/sign=5d410d940a55b31988f48a2722c0e943/faf2b2119313b07e3802119d0cd7912396dd8cec.jpg",
        "http://2b.zol-img.com.cn/product/136_800x600/831/ceWt4CEcWkEfo.jpg",
        "http://2d.zol-img.com.cn/product/135_800x600/959/cet5gH3eY346.jpg",
        "http://2a.zol-img.com.cn/product/165_800x600/566/ceN2I324B7Ot6.jpg",
        "http://2e.zol-img.com.cn/product/154_800x600/328/ceDrc5RSiIuPU.jpg"
    };

}
