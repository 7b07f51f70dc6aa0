/*
 * Keeps cart items in the cart_goods table of the CartDatabaseHelper database, through one
 * process-wide instance. Each method opens a database, runs one statement and closes the database
 * in finally, so no connection stays open between calls. Errors are printed rather than thrown. On
 * a failure clearCart gives no result, addGoods reports false, and getAllGoods returns whatever
 * rows it had read before the failure, which may be an empty list.
 */
package com.dalneno.youbao.b;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalneno.youbao.model.CartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品信息数据持久化
 */
public class CartStore {

    public CartDatabaseHelper dbHelper;
    private static CartStore instance;


    private CartStore(Context context) {
        dbHelper = new CartDatabaseHelper(context);
    }

    public static CartStore getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the singleton does not hold on to whatever
            // activity or other context the first caller passed in.
            instance = new CartStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 清空购物车
     */
    public void clearCart() {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            String sql = "delete from cart_goods";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 添加商品信息到数据库
     *
     * @param goods 待写入数据库中的商品信息
     * @return 不出现异常，表示成功插入数据了
     */
    public boolean addGoods(CartItem goods) {
        // A null item is rejected without opening the database.
        if (goods == null) {
            return false;
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Because of the UNIQUE (qishu_id) ON CONFLICT REPLACE constraint, adding an item
            // whose periodId is already in the cart replaces that row, including its add_time,
            // instead of failing.
            String sql = "insert into cart_goods (qishu_id, goods_id, goods_name, goods_img_url, goods_all_num, goods_reside_num, goods_participant_num, add_time, multiple_num) " +
                    "values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
            // String.valueOf turns a null text field into the string "null", so the NOT NULL text
            // columns receive text rather than SQL NULL; minBuyCount is stored as multiple_num.
            db.execSQL(sql, new Object[]{
                    String.valueOf(goods.periodId), String.valueOf(goods.goodsId), String.valueOf(goods.goodsName),
                    String.valueOf(goods.imageUrl), goods.totalCount, goods.remainCount, goods.goodsParticipantNum,
                    System.currentTimeMillis(), goods.minBuyCount});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return true;
    }

    /**
     * 获取数据库所有的商品信息
     *
     * @return 返回List<CartItem>数据库所有的商品信息
     */
    public List getAllGoods() {
        List goodsList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            String sql = "select * from cart_goods";
            cursor = db.rawQuery(sql, null);
            // Columns are read by position in table order: index 0 (_id) and index 8 (add_time)
            // are skipped, and multiple_num at index 9 becomes minBuyCount, also for tables that
            // gained the column through the upgrade.
            while (cursor.moveToNext()) {
                CartItem cartItem = new CartItem();
                cartItem.periodId = cursor.getString(1);
                cartItem.goodsId = cursor.getString(2);
                cartItem.goodsName = cursor.getString(3);
                cartItem.imageUrl = cursor.getString(4);
                cartItem.totalCount = cursor.getInt(5);
                cartItem.remainCount = cursor.getInt(6);
                cartItem.goodsParticipantNum = cursor.getInt(7);
                cartItem.minBuyCount = cursor.getInt(9);
                // The count is not stored: a stored item counts as its default.
                cartItem.buyCount = cartItem.getDefaultBetCount();
                goodsList.add(cartItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return goodsList;
    }

}
