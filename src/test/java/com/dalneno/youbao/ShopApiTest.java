/*
 * Drives the shop, address, cart and feed API wrappers against a ReplacementServer that each test
 * starts and sets as the proxy, so the app's own request and parsing code runs end to end. setUp
 * logs user 1 in with a session issued by Accounts, and every call here sends it. tearDown puts
 * ShopService.clockSkewMillis back to zero before stopping the server, because one test moves the
 * server's clock forward to make a period draw and its shipping advance. The assertions rely on
 * the server's seeded data: five periods, user 1's coins, red packets and recharge records, and a
 * region tree under code 44.
 */
package com.dalneno.youbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.commonlib.event.EventListener;
import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.feed.model.CheckInfo;
import com.dalneno.feed.model.Feed;
import com.dalneno.youbao.cart.CartManager;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.model.Media;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.model.Order;
import com.dalneno.youbao.model.ParameterItem;
import com.dalneno.youbao.model.PayInfo;
import com.dalneno.youbao.model.PrizeShipping;
import com.dalneno.youbao.model.Score;
import com.dalneno.youbao.net.GoodsOrderApi;
import com.dalneno.youbao.net.YoubaoApi;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.server.Accounts;
import replacement.server.ReplacementServer;
import replacement.server.ShopService;

/** The shop API's calls against the replacement server, as the screens make them. */
@RunWith(RobolectricTestRunner.class)
public class ShopApiTest {

    /**
     * A fresh server for each test, so addresses, orders and uploads from one test never reach
     * another.
     */
    private ReplacementServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started with port 0 rather than a fixed port.
        server = ReplacementServer.start(0);
        // Sends the app's HTTP calls to this server, so the API classes below need no change of
        // base URL.
        server.useAsProxy();
        UserInfo user = new UserInfo();
        user.id = 1;
        // The session has to come from Accounts for the server to accept calls for user 1;
        // addressesAndRegionsAndSessionTimeout later expires it on purpose.
        user.session = Accounts.sessionFor(1);
        AccountManager.getInstance().onLoginSuccess(context, user);
    }

    @After
    public void tearDown() {
        // clockSkewMillis is static on ShopService, so a skew left behind would draw periods early
        // in the next test.
        ShopService.clockSkewMillis = 0;
        server.stop();
    }

    @Test
    public void periodsArePagedSortedAndTyped() {
        // Page 1 with 2 rows per page still reports all 5 records in the page info, and the first
        // row is period 1001.
        ApiResponse page1 = GoodsOrderApi.loadPeriodsByOrder(1, 2, 0, 0, 0, null);
        assertEquals(5, page1.getPageInfo().totalRecordNums);
        assertEquals(1001, ((Commodity) page1.items.get(0)).id);
        assertEquals("智能手机 64G", ((Commodity) page1.items.get(0)).product.title);
        // 5 records at 2 per page fill pages 1 and 2 and leave exactly 1 record for page 3.
        assertEquals(1, GoodsOrderApi.loadPeriodsByOrder(3, 2, 0, 0, 0, null).items.size());
        // With these sort and filter arguments the first row is period 1005, already drawn: its
        // count is 2, and its title, which the order test shows is the winning number, is also
        // carried in media.path.
        Commodity drawn = (Commodity) GoodsOrderApi.loadPeriodsByOrder(1, 10, 4, 1, 0, null).items.get(0);
        assertEquals(1005, drawn.id);
        assertEquals(2, drawn.count);
        assertEquals(drawn.title, drawn.media.path);
        assertEquals(3, GoodsOrderApi.loadGoodsTypes().items.size());
        assertEquals(2, GoodsOrderApi.loadGoodsTypePeriods(1, 10, 0, 1L, null).items.size());
        // Goods 104's detail carries its product stock in product.quantity.
        assertEquals(10, ((Commodity) GoodsOrderApi.loadGoodsDetail(104, null).items.get(0)).product.quantity);
        // Period 1005 has two bids on record.
        assertEquals(2, GoodsOrderApi.loadPeriodOrders(1, 10, 1005, null).items.size());
        assertEquals(1, GoodsOrderApi.loadFeedItems().items.size());
    }

    @Test
    public void orderGivesNumbersAndSoldOutPeriodIsDrawnAndShipped() {
        // Period 105 is fetched first so that its real id, not the goods id, goes into the order.
        Commodity period = (Commodity) GoodsOrderApi.loadGoodsDetail(105, null).items.get(0);
        // Buys 10 units of the period; the remark string and the pay type 2 go through as the
        // screens send them.
        ApiResponse order = GoodsOrderApi.submitOrder("1", "10夺宝币", 2,
                new ArrayList(Arrays.asList(new ParameterItem("" + period.id, 10))), null);
        assertTrue(((PayInfo) order.items.get(0)).getOrderId().length() > 0);
        // The 10 units bought leave user 1 with 490 coins.
        assertEquals(490, ((Score) GoodsOrderApi.loadUserCoin("1", null).items.get(0)).value);
        // Ten units give ten consecutive lottery numbers from 10000001 to 10000010.
        ApiResponse numbers = GoodsOrderApi.loadPeriodLotteryNos("1", period.id, null);
        assertEquals(Arrays.asList("10000001", "10000002", "10000003", "10000004", "10000005", "10000006",
                "10000007", "10000008", "10000009", "10000010"), numbers.items);
        // Before the draw the user's record for the period has count 1.
        assertEquals(1, ((Commodity) GoodsOrderApi.loadUserPeriod("1", period.id, null).items.get(0)).count);

        // Moves the server's clock 181 seconds ahead; the same record then reports count 2, with a
        // title taken from the user's own numbers.
        ShopService.clockSkewMillis = 181000;
        Commodity drawn = (Commodity) GoodsOrderApi.loadUserPeriod("1", period.id, null).items.get(0);
        assertEquals(2, drawn.count);
        assertTrue(numbers.items.contains(drawn.title));
        // After the draw the prize order has status 0, and nothing has been shipped yet.
        assertEquals(0, ((PrizeShipping) YoubaoApi.getPrizeOrder(period.id).items.get(0)).status);

        // Logistics needs an address id, so one is saved and read back from the list first.
        YoubaoApi.addAddress(address(0, "小宝"));
        Order address = (Order) YoubaoApi.getAddressList().items.get(0);
        // Shipping to that address moves the prize to status 3 and copies the receiver and
        // district from the address.
        assertTrue(YoubaoApi.submitLogistics(address.orderId, period.id).getStatus().isSuccess());
        PrizeShipping shipped = (PrizeShipping) YoubaoApi.getPrizeOrder(period.id).items.get(0);
        assertEquals(3, shipped.status);
        assertEquals("小宝", shipped.receiver);
        assertEquals("南山区", shipped.area);
        // Another 181 seconds move the status from 3 to 5, and getPrizeStatus then moves it to 11.
        ShopService.clockSkewMillis += 181000;
        assertEquals(5, ((PrizeShipping) YoubaoApi.getPrizeOrder(period.id).items.get(0)).status);
        assertTrue(YoubaoApi.getPrizeStatus(period.id).getStatus().isSuccess());
        assertEquals(11, ((PrizeShipping) YoubaoApi.getPrizeOrder(period.id).items.get(0)).status);
        // 600 units on period 1003 is refused: the call returns result code 4 and takes no coins.
        assertEquals(4, GoodsOrderApi.submitOrder("1", "", 2,
                new ArrayList(Arrays.asList(new ParameterItem("1003", 600))), null).getStatus().getResultCode());
    }

    @Test
    public void addressesAndRegionsAndSessionTimeout() {
        // Region lookups go province, city, district, town, and each level is keyed by its
        // parent's code, e.g. city 4403 gives district 440305 (南山区) and town 440305001.
        assertEquals(2, YoubaoApi.getProvinces().items.size());
        assertEquals(2, YoubaoApi.getCities("44").items.size());
        assertEquals("南山区", ((Option) YoubaoApi.getDistricts("4403").items.get(0)).label);
        assertEquals("440305001", ((Option) YoubaoApi.getTowns("4403", "440305").items.get(0)).id);

        assertTrue(YoubaoApi.addAddress(address(0, "小宝")).getStatus().isSuccess());
        Order added = (Order) YoubaoApi.getAddressList().items.get(0);
        // address() sends only option ids; the label 南山区 comes back from the server's region data.
        assertEquals("南山区", added.tertiaryOption.label);
        // The update reuses the id the server gave, so the same entry is renamed instead of a
        // second one being added.
        YoubaoApi.updateAddress(address(added.orderId, "大宝"));
        assertEquals("大宝", ((Order) YoubaoApi.getAddressList().items.get(0)).name);
        YoubaoApi.deleteAddress(added.orderId);
        assertEquals(0, YoubaoApi.getAddressList().items.size());

        // User 1 has two usable red packets, two coin packages and two recharge records.
        assertEquals(2, YoubaoApi.getCoupons(1, 10, true, false).items.size());
        assertEquals(2, YoubaoApi.getCoinPackages(1, 10).items.size());
        assertEquals(2, GoodsOrderApi.loadRechargeRecords(1, 10, null).items.size());

        // After the session is expired, any call returns result code 8 instead of data.
        Accounts.expire(1);
        assertEquals(8, YoubaoApi.getAddressList().getStatus().getResultCode());
    }

    @Test
    public void cartIsKeptInDatabaseAndRefreshDropsEndedPeriods() throws Exception {
        // CartManager is a singleton, so clear() is needed to drop items left by earlier tests.
        CartManager cart = CartManager.getInstance();
        cart.clear();
        // The id "abc" is not a period the server knows, and 1005 is already drawn; both are kept
        // until refreshPrices asks the server.
        for (String id : new String[]{"abc", "1001", "1005", "1003"}) {
            CartItem item = new CartItem();
            item.periodId = id;
            item.goodsId = "g" + id;
            item.goodsName = "goods " + id;
            item.imageUrl = "http://pic.vendor.example/" + id + ".png";
            item.totalCount = 10;
            item.remainCount = 10;
            item.minBuyCount = 2;
            item.buyCount = 2;
            cart.addGoods(item);
        }
        // A second add for period 1001 merges into the first entry: its buyCount goes from 2 to 5,
        // so the total is 2 + 5 + 2 + 2 = 11 while the count stays 4.
        CartItem again = new CartItem();
        again.periodId = "1001";
        again.goodsId = "g1001";
        again.buyCount = 3;
        cart.addGoods(again);
        assertEquals(11, cart.getTotalPrice());
        // saveToDb, clear and reload check that the store keeps each item with its insertion
        // order, image URL and minimum buy count.
        cart.saveToDb(context);
        cart.clear();
        cart.reload(context);
        assertEquals(4, cart.getCount());
        CartItem back = cart.getGoodsAt(1);
        assertEquals("1001", back.periodId);
        assertEquals("http://pic.vendor.example/1001.png", back.imageUrl);
        assertEquals(2, back.minBuyCount);

        // refreshPrices reports back through the CART_LOAD_DATA event, so the test waits on this
        // flag instead of on the call returning.
        final boolean[] loaded = {false};
        EventListener listener = new EventListener() {
            @Override
            public void onEvent(String eventName, Bundle eventData) {
                loaded[0] = true;
            }
        };
        EventCenter.getInstance().addListener("CART_LOAD_DATA", listener);
        cart.refreshPrices(context);
        // Polls for up to 200 × 20 ms = 4 s and idles the main looper each time, so the event
        // posted from the worker thread can run.
        for (int i = 0; i < 200 && !loaded[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The refresh drops "abc" and the drawn 1005, and replaces 1001's stored remainCount of 10
        // with the server's 1999 − 300 = 1699.
        assertEquals(2, cart.getCount());
        assertEquals("1001", cart.getGoodsAt(0).periodId);
        assertEquals(1999 - 300, cart.getGoodsAt(0).remainCount);
        assertEquals("1003", cart.getGoodsAt(1).periodId);
    }

    @Test
    public void prizePostIsUploadedAndListedWithUserAndPeriod() throws Exception {
        Map upload = new HashMap();
        // The picture goes up as Base64 text with its extension; the server answers with a
        // resource id, which the post then cites in its ResIds list.
        upload.put("Data", Base64.encodeToString(new byte[]{1, 2, 3}, Base64.DEFAULT));
        upload.put("FileExt", "jpg");
        Object resId = FeedApi.uploadWallpaper(upload).items.get(0);
        Map post = new HashMap();
        // The post is made by user 2 and tagged with period 1005 (TagName) and goods 105 (TagId).
        post.put("AuthorId", 2);
        post.put("ResIds", "[" + resId + "]");
        post.put("TagName", "1005");
        post.put("TagId", "105");
        post.put("Description", "中了");
        assertTrue(((CheckInfo) FeedApi.fetchCheckInfo(post).items.get(0)).recordId > 0);

        Map tag = new HashMap();
        tag.put("TagId", "105");
        // Listing the feed by TagId 105 returns the post joined with its author's nickname and the
        // period's goods name and size.
        Feed feed = (Feed) FeedApi.fetchFeedList(1, 15, tag).items.get(0);
        assertEquals("阿福", feed.userBase.nickName);
        assertEquals("电风扇", feed.period.goodsName);
        assertEquals(10, feed.period.totalCount);
        // The picture URL in the feed serves back the 3 bytes that were uploaded.
        HttpURLConnection picture = (HttpURLConnection) new URL(feed.pics.get(0).url).openConnection();
        assertEquals(3, picture.getInputStream().read(new byte[8]));
        Media prize = (Media) FeedApi.fetchGoodsPeriod(1005, null).items.get(0);
        assertEquals(1005, prize.id);
        // The prize's path equals the title of user 2's record for period 1005, so both calls
        // agree on the winning number.
        assertEquals(prize.path, ((Commodity) GoodsOrderApi.loadUserPeriod("2", 1005, null).items.get(0)).title);
    }

    /**
     * Builds an address whose four region levels are the codes the region test reads back; id 0
     * makes a new address, and a server id updates that address.
     */
    private static Order address(long id, String name) {
        Order order = new Order();
        order.orderId = id;
        order.name = name;
        order.remark = "科技园2号";
        order.code = "13800000001";
        order.checked = true;
        order.primaryOption = option("44");
        order.secondaryOption = option("4403");
        order.tertiaryOption = option("440305");
        order.fallbackOption = option("440305001");
        return order;
    }

    /**
     * Only the id is set, because the server resolves the label from its region data.
     */
    private static Option option(String id) {
        Option option = new Option();
        option.id = id;
        return option;
    }
}
