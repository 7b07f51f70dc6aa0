/*
 * Holds one commodity listing. toSummary turns it into a CartItem, copying price as totalCount, id
 * as text periodId and the product fields, then clamping the remaining count.
 */
package com.dalneno.youbao.model;

public class Commodity {

    public long id;
    public int type;
    public String title;
    public String subtitle;
    public Badge tagInfo;
    public ProductDetail product;

    public int count;
    public Media media;
    public int price;
    public long startTime;
    public long endTime;
    public int discount;
    public long expireTime;
    public long sortOrder;

    public long createTime;
    public long updateTime;

    public CartItem toSummary() {
        CartItem summary = new CartItem();
        summary.totalCount = price;
        summary.periodId = "" + id;
        // Set to price minus discount here and clamped later: price 100 with discount 30 gives 70,
        // while price 5 with discount 10 gives -5 and then 0.
        summary.remainCount = price - discount;

        // Without a product, goodsId, imageUrl, minBuyCount and goodsName keep CartItem defaults; imageUrl is
        // only overwritten when non-null.
        if (product != null) {
            summary.goodsId = "" + product.productId;
            if (product.brand != null) {
                summary.imageUrl = product.brand;
            }
            // A quantity of 0 or less becomes 1, and 3 stays 3.
            summary.minBuyCount = product.quantity < 1 ? 1 : product.quantity;
            summary.goodsName = product.title;
        }

        summary.remainCount = summary.remainCount < 1 ? 0 : summary.remainCount;
        // buildExtra runs after every other assignment, including the clamp.
        summary.extra = summary.buildExtra();

        return summary;
    }

}
