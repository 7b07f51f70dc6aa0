/*
 * Drives the prize-post screens end to end under Robolectric. It covers the per-goods feed list
 * with paging, pull refresh and row taps, its empty state and retry, and the winner's own posts.
 * It also covers the photo picker over an in-memory MediaStore table, posting with reordering,
 * login and upload, and the detail and result screens. Helpers create posts through FeedApi as an
 * author's app would, and they read rows through the adapter behind the list's header wrapper.
 * Started intents are collected from the shadow application. Before each launch, setUp marks the
 * app as not first installed.
 */
package com.dalneno.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dalneno.commonlib.net.ApiResponse;
import com.dalneno.feed.activity.FeedActivity;
import com.dalneno.feed.activity.FeedDetailActivity;
import com.dalneno.feed.activity.FeedPostActivity;
import com.dalneno.feed.activity.FeedPostResultActivity;
import com.dalneno.feed.activity.PicPickerActivity;
import com.dalneno.feed.model.Feed;
import com.dalneno.feed.api.FeedApi;
import com.dalneno.youbao.AppDriver;
import com.dalneno.youbao.activity.UserFeedAcivity;
import com.dalneno.youbao.model.Media;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import replacement.server.Accounts;
import replacement.server.ReplacementServer;

/** The prize posts: feed list, the user's posts, photo picker, posting, detail, result and gallery. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        // Set before the main screen launches, so that launch already sees a non-first install.
        ConfigPreferences.getInstance().setFirstInstall(false);
        d = new AppDriver();
        d.launchMain();
    }

    @After
    public void tearDown() {
        d.stop();
    }

    /** A post as its author's app makes it: the pictures uploaded (7025), then the post (7034). */
    static long post(long uid, long periodId, long goodsId, String text, int pics) {
        // Builds the id array text: with pics 2 it becomes "[id0,id1]", a comma going before every
        // id but the first.
        StringBuilder ids = new StringBuilder("[");
        for (int i = 0; i < pics; i++) {
            Map<String, Object> up = new HashMap<String, Object>();
            // The pictures' bytes differ only in their last byte, the loop index.
            up.put("Data", android.util.Base64.encodeToString(new byte[]{1, 2, (byte) i}, 0));
            up.put("AuthorId", uid);
            ids.append(i == 0 ? "" : ",").append(FeedApi.uploadWallpaper(up).items.get(0));
        }
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("AuthorId", uid);
        // The closing bracket is added here; TagName carries the period id as a string and TagId
        // the goods id.
        p.put("ResIds", ids + "]");
        p.put("TagName", "" + periodId);
        p.put("TagId", goodsId);
        p.put("Description", text);
        ApiResponse r = FeedApi.fetchCheckInfo(p);
        // The new post's record id is read from the first item of the response.
        return ((com.dalneno.feed.model.CheckInfo) r.items.get(0)).recordId;
    }

    /** The newest post about the goods, as the server lists it. */
    static Feed newestFeed(long goodsId) {
        Map<String, Object> tag = new HashMap<String, Object>();
        tag.put("TagId", goodsId);
        // Returns the first item the server lists for that goods id.
        return (Feed) FeedApi.fetchFeedList(-1, 15, tag).items.get(0);
    }

    static BaseAdapter adapter(ListView list) {
        // The list wraps its adapter in a HeaderViewListAdapter, so the inner adapter is unwrapped
        // to count and build rows without header positions.
        return (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static List<String> row(ListView list, int i) {
        // Builds row i afresh, with no recycled view, and returns its shown texts.
        return AppDriver.texts(adapter(list).getView(i, null, list));
    }

    /** The list's pull: down (newer) or up (older), as its refresh listener hears it. */
    static void pull(PullToRefreshListView v, boolean down) throws Exception {
        // The refresh listener is a private field of the pull-to-refresh library, so it is read by
        // reflection and called as a finished pull would call it.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2 l = (PullToRefreshBase.OnRefreshListener2) f.get(v);
        if (down) l.onPullDownToRefresh(v); else l.onPullUpToRefresh(v);
    }

    /** The activity the app started last (the ones before it are dropped). */
    static Intent started() {
        // Drains the queue of started intents, so the next call sees only later starts; returns
        // null when nothing was started.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return last;
    }

    /** The first view under root with that id whose shown texts include text. */
    static View find(View root, int id, String text) {
        // A depth-first search. The text is matched against the string form of the view's text
        // list, so a substring of any shown text matches.
        if (root.getId() == id && AppDriver.texts(root).toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void feedListPagesRefreshesAndOpensRows() throws Exception {
        // Sixteen posts by user 2 for period 1005 and goods 105. The last and newest has three
        // pictures, which the gallery checks below use.
        for (int i = 1; i <= 16; i++) post(2, 1005, 105, "晒单" + i, i == 16 ? 3 : 1);
        FeedActivity a = d.start(new Intent(ctx, FeedActivity.class).putExtra("KEY_GOODSID", 105L));
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.ptr_feed);
        final ListView list = ptr.getRefreshableView();
        // The first page holds 15 rows, with the newest post first.
        assertTrue(d.until(() -> adapter(list).getCount() == 15));
        assertTrue(row(list, 0).containsAll(Arrays.asList("阿福", "晒单16", "电风扇(落地扇 静音)", "第1005期")));
        // Pulling up loads the older remainder, the first post.
        pull(ptr, false);
        assertTrue(d.until(() -> adapter(list).getCount() == 16));
        assertTrue(row(list, 15).contains("晒单1"));
        // A six-line post, used below for the description's 全文 / 收起 action.
        post(2, 1005, 105, "最新\n一\n二\n三\n四\n五", 1);
        // Pulling down adds the newer post at the top, which gives 17 rows.
        pull(ptr, true);
        assertTrue(d.until(() -> adapter(list).getCount() == 17));
        assertTrue(row(list, 0).toString().contains("最新"));
        // Reload starts over from the first page: the count drops back to 15, and the earlier
        // newest post moves to row 1.
        a.findViewById(R.id.btn_reload).performClick();
        assertTrue(d.until(() -> adapter(list).getCount() == 15));
        assertTrue(row(list, 1).contains("晒单16"));

        // The row holding the six-line post is found by its description; clicking its action
        // switches the label from 全文 to 收起.
        View desc = find(list, R.id.ctv_desc, "最新");
        assertTrue(AppDriver.texts(desc).contains("全文"));
        desc.findViewById(R.id.tvAction).performClick();
        assertTrue(AppDriver.texts(desc).contains("收起"));

        // Row 1 is the three-picture post. Its user name opens that user, and both its content and
        // its button open period 1005.
        View r = adapter(list).getView(1, null, list);
        r.findViewById(R.id.tv_user).performClick();
        assertEquals("2", started().getStringExtra("key_userid"));
        r.findViewById(R.id.layout_feed_content).performClick();
        assertEquals(1005L, started().getLongExtra("period_id", 0));
        r.findViewById(R.id.btn_op).performClick();
        assertEquals(1005L, started().getLongExtra("period_id", 0));
        AdapterView<?> pics = (AdapterView<?>) r.findViewById(R.id.gv_pics);
        // Tapping the third picture (position 2) opens the gallery on page 3/3 at pager item 2.
        pics.performItemClick(null, 2, 0);
        Activity g = d.next();
        assertEquals("3/3", ((TextView) g.findViewById(R.id.tv_page)).getText().toString());
        assertEquals(2, ((ViewPager) g.findViewById(R.id.viewpager_gallery)).getCurrentItem());
        ((ViewPager) g.findViewById(R.id.viewpager_gallery)).setCurrentItem(0);
        assertEquals("1/3", ((TextView) g.findViewById(R.id.tv_page)).getText().toString());
        ((ViewGroup) g.findViewById(R.id.viewpager_gallery)).getChildAt(0).performClick();
        assertTrue(g.isFinishing());

        // Four pictures leave the grid's middle cell empty: it opens nothing, the last cell the fourth picture.
        post(2, 1005, 105, "四张", 4);
        // Built directly from the server's newest post, so grid positions can be clicked without
        // laying out a row.
        com.dalneno.feed.adapter.PicAdapter four = new com.dalneno.feed.adapter.PicAdapter(a,
                newestFeed(105), a.getLayoutInflater(), null);
        four.onItemClick(null, null, 2, 0);
        assertNull(started());
        four.onItemClick(null, null, 4, 0);
        assertEquals(3, started().getIntExtra("key_index", -1));
    }

    /** No posts (or no server) shows the empty view; retry loads again. */
    @Test
    public void emptyListAndRetry() throws Exception {
        // With the server stopped, loading fails and the empty view shows its message.
        d.server.stop();
        FeedActivity a = d.start(new Intent(ctx, FeedActivity.class).putExtra("KEY_GOODSID", 105L));
        View empty = a.findViewById(R.id.layout_nothing);
        assertTrue(d.until(() -> empty.getVisibility() == View.VISIBLE));
        assertTrue(AppDriver.texts(empty).contains("该商品还没有晒单记录哦"));
        // The empty view's button starts a screen with tab index 0.
        a.findViewById(R.id.btn_go).performClick();
        assertEquals(0, started().getIntExtra("TAB_INDEX", -1));
        // A new server takes over as proxy so the reload can succeed; finally stops it even when
        // an assertion fails.
        ReplacementServer s = ReplacementServer.start(0);
        try {
            s.useAsProxy();
            // User 3's post is the only one for goods 105 on this server, hence one row showing
            // that author.
            post(3, 1005, 105, "又中了", 1);
            a.findViewById(R.id.btn_reload).performClick();
            ListView list = ((PullToRefreshListView) a.findViewById(R.id.ptr_feed)).getRefreshableView();
            assertTrue(d.until(() -> adapter(list).getCount() == 1));
            assertEquals(View.GONE, empty.getVisibility());
            assertTrue(row(list, 0).contains("星星"));
            // A new intent for other goods: the reload asks for those goods' posts.
            d.started.get(d.started.size() - 1).newIntent(new Intent(ctx, FeedActivity.class).putExtra("KEY_GOODSID", 106L));
            a.findViewById(R.id.btn_reload).performClick();
            assertTrue(d.until(() -> empty.getVisibility() == View.VISIBLE));
        } finally {
            s.stop();
        }
    }

    /** Logs in the winner of period 1005 (the seeded draw), as the login screen does. */
    long loginWinner() {
        // The winner's user id comes from the prize record of period 1005, and the session comes
        // from the Accounts helper for that id.
        Media prize = (Media) FeedApi.fetchGoodsPeriod(1005, null).items.get(0);
        UserInfo u = new UserInfo();
        u.id = Long.parseLong(prize.image.userId);
        u.session = Accounts.sessionFor(u.id);
        u.userName = "winner";
        // onLoginSuccess stores the account as a real sign-in would; the returned id then serves
        // as the author of posts.
        AccountManager.getInstance().onLoginSuccess(ctx, u);
        return u.id;
    }

    @Test
    public void userPostsListWaitingPrizesAndOwnPosts() throws Exception {
        long w = loginWinner();
        post(w, 1005, 105, "我的晒单", 1);
        Activity u = d.start(new Intent(ctx, UserFeedAcivity.class));
        ListView waiting = (ListView) u.findViewById(com.dalneno.youbao.R.id.ptrPrize);
        // The winner's waiting list holds period 1005 as its one row.
        assertTrue(d.until(() -> adapter(waiting).getCount() == 1));
        View r = adapter(waiting).getView(0, null, waiting);
        assertTrue(AppDriver.texts(r).contains("期号：1005"));
        // Its post button opens the photo picker with the same prize as PRIZEINFO.
        r.findViewById(com.dalneno.youbao.R.id.item_tv_saidan).performClick();
        Intent pick = started();
        assertEquals(PicPickerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1005, ((Media) pick.getParcelableExtra("PRIZEINFO")).id);
        ListView mine = ((PullToRefreshListView) u.findViewById(com.dalneno.youbao.R.id.lv_feeds)).getRefreshableView();
        // The own-posts list shows the post made above, and the header shows both tab titles.
        assertTrue(d.until(() -> adapter(mine).getCount() == 1));
        assertTrue(row(mine, 0).contains("我的晒单"));
        assertTrue(AppDriver.texts(u.findViewById(com.dalneno.youbao.R.id.tlHeader)).containsAll(Arrays.asList("待晒单", "已晒单")));
    }

    /** The device's MediaStore pictures table, as the picker reads and the camera result writes it. */
    public static class Store extends ContentProvider {
        /**
         * An in-memory database, created for each provider instance.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Columns follow MediaStore's image fields; _id autoincrements, so each insert returns
            // a new row id.
            db.execSQL("create table images(_id integer primary key autoincrement, _data text, bucket_display_name text, orientation int,"
                    + " title text, _display_name text, datetaken int, date_added int, date_modified int, mime_type text)");
            return true;
        }

        /**
         * The Uri is ignored; projection, selection, arguments and order pass straight to SQLite,
         * with no grouping.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query("images", p, s, a, null, null, o); }

        /**
         * Returns the given content Uri with the new row id appended.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, db.insert("images", null, v)); }

        @Override public String getType(Uri u) { return null; }

        /**
         * delete and update change nothing and report zero rows.
         */
        @Override public int delete(Uri u, String s, String[] a) { return 0; }

        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static String picture(Context ctx, String bucket, String name) throws Exception {
        // Writes a 40x30 black JPEG under DCIM on external storage; the parent folders are created
        // first.
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        f.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
        // A null bucket writes the file without a MediaStore row, so the picker does not list it.
        if (bucket == null) return f.getPath();
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath());
        v.put("bucket_display_name", bucket);
        ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return f.getPath();
    }

    static View cell(AdapterView<?> grid, int i) {
        return ((BaseAdapter) grid.getAdapter()).getView(i, null, grid);
    }

    @Test
    public void photoPickerAlbumsSelectionCameraAndDone() throws Exception {
        // Registers the in-memory store under the authority "media" so MediaStore queries reach
        // it.
        Robolectric.setupContentProvider(Store.class, "media");
        picture(ctx, "Camera", "a.jpg");
        picture(ctx, "Camera", "b.jpg");
        String c3 = picture(ctx, "Camera", "c.jpg");
        String shot = picture(ctx, "Screenshots", "s.jpg");
        Media prize = (Media) FeedApi.fetchGoodsPeriod(1005, null).items.get(0);
        PicPickerActivity p = d.start(new Intent(ctx, PicPickerActivity.class).putExtra("PRIZEINFO", prize));
        GridView grid = (GridView) p.findViewById(R.id.content_main);
        // Five cells: the camera cell first, then the four pictures.
        assertTrue(d.until(() -> grid.getAdapter() != null && grid.getCount() == 5));

        ListView albums = (ListView) p.findViewById(R.id.albumn_list);
        p.findViewById(R.id.top_pannel_allpics).performClick();
        assertEquals(View.VISIBLE, albums.getVisibility());
        // The first album entry is the all-pictures album with a count of 4.
        assertTrue(AppDriver.texts(cell(albums, 0)).containsAll(Arrays.asList("所有图片", "4")));
        // Album order is not fixed, so both other entries are checked for Screenshots with one
        // picture.
        for (int i = 1; i < 3; i++) {
            if (AppDriver.texts(cell(albums, i)).containsAll(Arrays.asList("Screenshots", "1"))) cell(albums, i).performClick();
        }
        // The Screenshots album gives the camera cell plus its one picture, closes the album list
        // and becomes the title.
        assertEquals(2, grid.getCount());
        assertEquals(View.GONE, albums.getVisibility());
        assertEquals("Screenshots", ((TextView) p.findViewById(R.id.top_pannel_allpics)).getText().toString());
        p.findViewById(R.id.top_pannel_allpics).performClick();
        cell(albums, 0).performClick();
        assertEquals(5, grid.getCount());

        // Selecting all four pictures ends in a toast reading 3; tapping cell 3 again leaves two
        // selected, shown as "2)".
        for (int i = 1; i <= 4; i++) cell(grid, i).findViewById(R.id.zezao).performClick();
        assertEquals("3", ShadowToast.getTextOfLatestToast());
        cell(grid, 3).findViewById(R.id.zezao).performClick();
        TextView next = (TextView) p.findViewById(R.id.nextTextView);
        assertEquals("2)", next.getText().toString());
        // A selected picture's cell reused for the camera cell takes the camera's tap.
        ((BaseAdapter) grid.getAdapter()).getView(0, cell(grid, 1), grid).findViewById(R.id.zezao).performClick();
        // The count stays "2)": the recycled view acted as the camera cell, not as the picture it
        // last showed.
        assertEquals("2)", next.getText().toString());

        // Tapping the camera cell starts an image-capture intent, and a cancelled result changes
        // nothing.
        cell(grid, 0).findViewById(R.id.image).performClick();
        Intent camera = started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(p).receiveResult(camera, Activity.RESULT_CANCELED, null);
        cell(grid, 0).findViewById(R.id.image).performClick();
        camera = started();
        // The second capture intent names its output file, a .jpg path.
        String photo = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        assertTrue(photo.endsWith(".jpg"));

        // Next passes the two selected paths, each followed by " ## ", to the post screen with the
        // prize, and finishes the picker.
        next.performClick();
        Intent post = started();
        assertEquals(shot + " ## " + c3 + " ## ", post.getStringExtra("image_path"));
        assertEquals(1005, ((Media) post.getParcelableExtra("PRIZEINFO")).id);
        assertTrue(p.isFinishing());

        // The photo file is written before RESULT_OK is delivered. The result starts posting with
        // the photo first and adds exactly one MediaStore row for it.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(photo));
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(started().getStringExtra("image_path").startsWith(photo + " ## " + shot));
        Cursor c = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{photo}, null);
        assertEquals(1, c.getCount());
    }

    static void touch(View v, int action, View at) {
        // The target child's centre; its left and top are relative to the grid, which receives the
        // event.
        float x = at.getLeft() + at.getWidth() / 2f, y = at.getTop() + at.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void postingReordersLogsInUploadsAndConfirms() throws Exception {
        // Starts logged out, so the first publish tap goes to the login screen.
        AccountManager.getInstance().logout(ctx);
        String p1 = picture(ctx, null, "p1.jpg"), p2 = picture(ctx, null, "p2.jpg");
        Media prize = (Media) FeedApi.fetchGoodsPeriod(1005, null).items.get(0);
        FeedPostActivity a = d.start(new Intent(ctx, FeedPostActivity.class)
                .putExtra("image_path", p1 + " ## " + p2 + " ## ").putExtra("PRIZEINFO", prize));
        // The header shows the period, the goods name and an empty 0/150 counter.
        assertTrue(AppDriver.texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("第1005期", "电风扇落地扇 静音", "0/150")));
        GridView grid = (GridView) a.findViewById(R.id.works_contribute_gridview);
        d.run(200);
        assertEquals(2, grid.getChildCount());
        // A touch held on the first picture, then moved onto the second and released, swaps them;
        // the preview opened by an item click lists p2 before p1.
        touch(grid, MotionEvent.ACTION_DOWN, grid.getChildAt(0));
        d.run(700);
        touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(1));
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(1));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(Arrays.asList("file://" + p2, "file://" + p1), started().getStringArrayListExtra("key_imgs"));

        EditText comment = (EditText) a.findViewById(R.id.works_comment);
        // Typing 151 characters keeps 150: the counter stops at 150/150.
        comment.setText(new String(new char[151]).replace('\0', '好'));
        assertEquals("150/150", ((TextView) a.findViewById(R.id.tv_length_cal)).getText().toString());
        comment.setText("中了个电风扇");
        assertEquals("6/150", ((TextView) a.findViewById(R.id.tv_length_cal)).getText().toString());

        // Logged out, publish opens the login screen.
        a.findViewById(R.id.tv_menu).performClick();
        assertEquals(com.vellano.account.login.MainActivity.class.getName(), started().getComponent().getClassName());
        // After the winner logs in and the waiting list shows the prize, a second publish tap
        // uploads and posts.
        long w = loginWinner();
        Activity u = d.start(new Intent(ctx, UserFeedAcivity.class));
        ListView waiting = (ListView) u.findViewById(com.dalneno.youbao.R.id.ptrPrize);
        assertTrue(d.until(() -> adapter(waiting).getCount() == 1));
        a.findViewById(R.id.tv_menu).performClick();
        Intent[] done = new Intent[1];
        // Publishing finishes later, so the test waits for the next start: the user's posts at tab
        // index 1, with a success toast.
        assertTrue(d.until(() -> (done[0] = started()) != null));
        assertEquals(UserFeedAcivity.class.getName(), done[0].getComponent().getClassName());
        assertEquals(1, done[0].getIntExtra("TAB_INDEX", 0));
        assertEquals("晒单发布成功，审核通过后即可看到哦", ShadowToast.getTextOfLatestToast());
        // Once posted, the prize leaves the waiting list.
        assertTrue(d.until(() -> adapter(waiting).getCount() == 0));

        Map<String, Object> mine = new HashMap<String, Object>();
        mine.put("AuthorId", w);
        // The server holds the post with the typed text and both pictures.
        Feed f = (Feed) FeedApi.fetchFeedList(-1, 15, mine).items.get(0);
        assertEquals("中了个电风扇", f.description);
        assertEquals(2, f.pics.size());
        // GoodsOrderApi's loadPagedFeedItems returns no items for page 1 after the post.
        assertEquals(0, com.dalneno.youbao.net.GoodsOrderApi.loadPagedFeedItems(1, 10, null).items.size());
    }

    @Test
    public void postingReportsNoNetworkAndMissingFile() throws Exception {
        // A logged-in user and a picture path that does not exist.
        loginWinner();
        Media prize = (Media) FeedApi.fetchGoodsPeriod(1005, null).items.get(0);
        FeedPostActivity a = d.start(new Intent(ctx, FeedPostActivity.class)
                .putExtra("image_path", "/sdcard/none.jpg ## ").putExtra("PRIZEINFO", prize));
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // With no network the first tap shows the network toast; with the saved info restored, the
        // missing file gives the file toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.tv_menu).performClick();
        d.run(100);
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(net);
        a.findViewById(R.id.tv_menu).performClick();
        assertEquals("图片文件不存在，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    /** Nothing in the app starts these two; the test does the caller's part with their extras. */
    @Test
    public void detailAndResultScreensOpenWithTheirExtras() throws Exception {
        Media prize = (Media) FeedApi.fetchGoodsPeriod(1005, null).items.get(0);
        // Posted by the period's winner with two pictures; newestFeed reads it back as the server
        // lists it.
        post(Long.parseLong(prize.image.userId), 1005, 105, "真的中了", 2);
        Feed f = newestFeed(105);
        Activity a = d.start(new Intent(ctx, FeedDetailActivity.class).putExtra("FEED", f));
        View root = a.getWindow().getDecorView();
        assertTrue(AppDriver.texts(root).containsAll(Arrays.asList(f.userBase.nickName, "真的中了", "获得商品：电风扇(落地扇 静音)", "期号：1005")));
        // The lucky-number line appears later than the rest of the screen, so the test waits for
        // it.
        assertTrue(d.until(() -> AppDriver.texts(root).contains("幸运号码：" + prize.path)));
        assertTrue(AppDriver.texts(root).contains("本期参与：" + prize.mediaType + "人次"));
        a.findViewById(R.id.tv_username).performClick();
        // The user-name tap opens the author's page and the period row opens period 1005.
        assertEquals(f.userBase.userId, started().getStringExtra("key_userid"));
        a.findViewById(R.id.ll_period).performClick();
        assertEquals(1005L, started().getLongExtra("period_id", 0));
        // a feed may come without its period: the rest shows and the period row opens nothing
        f.period = null;
        Activity noPeriod = d.start(new Intent(ctx, FeedDetailActivity.class).putExtra("FEED", f));
        assertTrue(AppDriver.texts(noPeriod.getWindow().getDecorView()).contains("真的中了"));
        noPeriod.findViewById(R.id.ll_period).performClick();
        assertNull(started());

        // The limittime extra of 8 is shown in the message as 8 hours.
        Activity r = d.start(new Intent(ctx, FeedPostResultActivity.class).putExtra("limittime", 8));
        assertTrue(AppDriver.texts(r.getWindow().getDecorView()).contains("晒单将在8小时内审核完成，请耐心等待"));
        // The back control finishes the screen.
        r.findViewById(R.id.in_save_contribute_go_back).performClick();
        assertTrue(r.isFinishing());
    }
}
