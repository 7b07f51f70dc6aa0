/*
 * GridView of image items that can be reordered by long-press drag and may end with an add tile. A
 * press on an item snapshots its view and posts DragStartRunnable after dragResponseMs; moving off
 * the item, lifting or cancelling before then removes that post. While dragging, a translucent
 * copy of the item floats in a WindowManager overlay that follows the finger, and moveItem shifts
 * the items and their cached bitmaps so the hidden slot tracks the finger. Release shows the slot
 * again and removes the overlay. A tap opens ImageGalleryActivity on the items' existing files, or
 * calls the add listener for the add tile.
 */
package com.dalneno.feed.widget;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore.MediaColumns;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalneno.feed.activity.ImageGalleryActivity;
import com.dalneno.feed.model.DiyWallpaperShareItem;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

/**
 *
 * 可拖拽Gridview
 */
public class DragGridView extends GridView implements AdapterView.OnItemClickListener {

    /**
     * Index 0 is horizontalSpacing and index 1 verticalSpacing; initView reads only index 0.
     */
    private static final int[] ATTRS = {android.R.attr.horizontalSpacing, android.R.attr.verticalSpacing};

    /**
     * position of the gridview item being dragged
     */
    private int startDragItemPosition;

    /**
     * position the dragged item was last moved to
     */
    private int targetPosition;
    /**
     * Horizontal spacing in pixels, used by the adapter to size cells; it stays 0 when the view is
     * built without attributes.
     */
    float horizontalSpacing;
    /**
     * Must be an Activity, because getStatusBarHeight casts it and the gallery is started from it.
     */
    Context context;
    /**
     * snapshot of the dragged item view
     */
    Bitmap dragBitmap;

    /**
     * window manager to manage the drag item view animation
     */
    private WindowManager windowManager;
    private ImageView dragImage;

    /**
     * the parameter for the drag item view
     */
    private WindowManager.LayoutParams windowParams;

    /**
     * drag response time, how long the time will start drag after long press the gridview item
     */
    private long dragResponseMs = 600;
    private Vibrator vibrator;


    private DragGridAdapter adapter;
    /**
     * The caller's own list is kept when it fits within maxCount, so drag reordering changes that
     * list; a longer list is copied and cut to maxCount.
     */
    ArrayList items;

    /**
     * 是否在拖动
     */
    boolean dragging = false;

    /**
     * point position when touch event down
     */
    int downX;
    int downY;
    /**
     * moveX and moveY hold the latest drag point, set only while dragging and read by
     * AutoScrollRunnable.
     */
    int moveX;
    int moveY;
    /**
     * Difference between screen and view coordinates at the press, used to turn view coordinates
     * into overlay window coordinates.
     */
    private int rawOffsetX;
    private int rawOffsetY;

    /**
     * the upper bound of the auto scroll zone, if dragged above it, the grid view
     * scrolls up
     */
    int upperBound;
    /**
     * the lower bound of the auto scroll zone, if dragged below it, the grid view
     * scrolls down
     */
    int lowerBound;

    /**
     * statusBarHeight
     */
    private int statusBarHeight;

    /**
     * drag grid view
     */
    DragGridView gridView;

    /**
     * Where the finger sits inside the pressed item, so the overlay keeps the same grab point as
     * it moves.
     */
    private int pointOffsetX;
    private int pointOffsetY;

    /**
     * start to drag the item runnable
     */
    private Runnable dragRunnable = new DragStartRunnable(this);
    /**
     * auto scroll runnable when the drag item reach the grid view up bound
     * or the grid view low bound
     */
    Runnable scrollRunnable = new AutoScrollRunnable(this);

    View dragView = null;
    /**
     * Keys are adapter positions; moveItem swaps entries together with the items so each thumbnail
     * stays with its item.
     */
    WeakHashMap bitmapCache = new WeakHashMap();

    private OnChangeListener onChangeListener;
    private OnAddClickListener onAddClickListener;
    /**
     * Both the drag-start and auto-scroll runnables are posted on this handler.
     */
    Handler handler = new Handler();

    /**
     * 是否可添加
     */
    boolean addable = false;
    /**
     * 可添加的最大图片个数
     */
    int maxCount = 3;

    /*************************************Constructor**************************************/

    public DragGridView(Context context) {
        super(context, null);
        initView(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }


    /**
     * The status bar height is read once here, so the context must already be an Activity with a
     * window.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight = getStatusBarHeight(context);

        setOnItemClickListener(this);
        // The adapter reads its layout params through this field to compute cell size.
        gridView = this;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
            horizontalSpacing = ta.getDimension(0, 0f);
            ta.recycle();
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * set the waite time to start drag item
     *
     * @param l
     */
    public void setDragResponseMS(long l) {
        // The delay is read when a press posts the drag start, so a change applies from the next
        // press.
        dragResponseMs = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height makes the grid measure every row so it can sit inside a scrolling
        // parent; shifting by two keeps the size within MeasureSpec's 30 size bits.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**********************************Touch event*****************************************/

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Presses are handled here, before normal touch handling, so the drag timer is
                // armed for every press on an item.
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                startDragItemPosition = pointToPosition(downX, downY);

                dragView = null;

                // The add tile cannot be dragged, so it gets only normal click handling.
                if (addable && startDragItemPosition == getCount() - 1) {
                    return super.dispatchTouchEvent(ev);
                }

                // A press between or beyond items has no position and arms nothing.
                if (startDragItemPosition == AdapterView.INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                }

                handler.postDelayed(dragRunnable, dragResponseMs);

                // Child views are indexed from the first visible position, not the adapter
                // position.
                dragView = getChildAt(startDragItemPosition - getFirstVisiblePosition());

                pointOffsetY = downY - dragView.getTop();
                pointOffsetX = downX - dragView.getLeft();

                // Example: raw Y 500 at view Y 120 gives an offset of 380 to add to view Y for
                // screen Y.
                rawOffsetY = (int) (ev.getRawY() - downY);
                rawOffsetX = (int) (ev.getRawX() - downX);

                // The auto-scroll zones are the top and bottom quarters: a height of 800 gives
                // bounds 200 and 600.
                upperBound = getHeight() / 4;
                lowerBound = getHeight() * 3 / 4;

                dragView.setDrawingCacheEnabled(true);
                // The drawing cache is copied before it is destroyed, so the snapshot outlives the
                // cache.
                dragBitmap = Bitmap.createBitmap(dragView.getDrawingCache());
                dragView.destroyDrawingCache();
                break;
            case MotionEvent.ACTION_MOVE:
                requestDisallowInterceptTouchEvent(true);

                // These locals shadow the moveX and moveY fields, which are left untouched here.
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Leaving the pressed item before the delay ends cancels the drag start; a null
                // dragView also counts as outside.
                if (!isPointInView(dragView, moveX, moveY)) {
                    handler.removeCallbacks(dragRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling stops a pending drag start and any auto-scroll.
                requestDisallowInterceptTouchEvent(false);
                handler.removeCallbacks(dragRunnable);
                handler.removeCallbacks(scrollRunnable);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /***************************************Item Click Event*****************************************/

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The add tile is the last position when addable is set.
        if (addable && position == parent.getCount() - 1) {
            if (onAddClickListener != null) {
                onAddClickListener.onAddClick(view);
            }
        } else {
            Intent intent = new Intent();
            ArrayList<String> imgSources = new ArrayList();
            // Only paths naming an existing regular file are passed to the gallery. Any other path
            // is left out of the list, so the gallery index counts only the paths kept before it.
            int index = 0;
            int i = 0;
            // Items are assumed to be DiyWallpaperShareItem; other types throw ClassCastException
            // here.
            for (DiyWallpaperShareItem item : (ArrayList<DiyWallpaperShareItem>) items) {
                // Example: items a, b, c with b missing and b tapped: index is 1, the list is [a,
                // c], so the gallery opens at c.
                if (i++ == position) {
                    index = imgSources.size();
                }
                try {
                    File file = new File(item.path);
                    if (file.exists() && file.isFile()) {
                        Uri uri = Uri.fromFile(file);
                        if (uri != null) {
                            imgSources.add(uri.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The gallery reads the URI strings and start index under these keys.
            intent.putExtra("key_imgs", imgSources);
            intent.putExtra("key_index", index);
            intent.setClass(context, ImageGalleryActivity.class);
            context.startActivity(intent);
        }
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    /**
     * whether the point coordinate is inside the View
     */
    private boolean isPointInView(View view, int x, int y) {
        // Edges count as inside, and a null view is never hit.
        boolean inView = false;
        if (view != null) {
            int viewLeft = view.getLeft();
            int viewTop = view.getTop();
            if (x >= viewLeft && x <= viewLeft + view.getWidth() && y >= viewTop && y <= viewTop + view.getHeight()) {
                inView = true;
            }
        }
        return inView;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a started drag with a visible overlay takes over events; otherwise the grid scrolls
        // and clicks as usual.
        if (dragging && dragImage != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_MOVE:
                    moveX = (int) ev.getX();
                    moveY = (int) ev.getY();
                    updateDragImage(moveX, moveY);

                    requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    requestDisallowInterceptTouchEvent(false);
                    endDrag();

                    // Cleared after endDrag, so the next press starts from the not-dragging state.
                    dragging = false;
                    break;
            }
        } else {
            return super.onTouchEvent(ev);
        }
        // All events during a drag are consumed, so the grid neither scrolls nor fires clicks.
        return true;
    }

    /***************Drag Manage***********************/

    /**
     * 将拖动项移动到坐标所在的位置
     *
     * @param x x坐标
     * @param y y坐标
     */
    final void moveItem(int x, int y) {
        // Example: items [A, B, C], dragging A from 0 to 2: swaps give [B, A, C] then [B, C, A],
        // and A and its bitmap end at 2.
        int tempPosition = pointToPosition(x, y);
        // The add tile is never a drop target.
        if (addable && tempPosition == getCount() - 1) {
            return;
        }
        // Points on the current slot or between items leave the order unchanged.
        if (tempPosition != startDragItemPosition && tempPosition != INVALID_POSITION) {
            targetPosition = tempPosition;

            DiyWallpaperShareItem tempItem = (DiyWallpaperShareItem) items.get(startDragItemPosition);
            // The dragged bitmap is saved before the swaps move other entries through its slot.
            Bitmap bmp = (Bitmap) bitmapCache.get(startDragItemPosition);

            if (startDragItemPosition < tempPosition) {
                for (int i = startDragItemPosition; i < tempPosition; i++) {
                    Collections.swap(items, i, i + 1);

                    Bitmap temp = (Bitmap) bitmapCache.get(i);
                    Bitmap nextBitmap = (Bitmap) bitmapCache.get(i + 1);
                    bitmapCache.put(i, nextBitmap);
                    bitmapCache.put(i + 1, temp);
                }
            } else if (startDragItemPosition > tempPosition) {
                for (int i = startDragItemPosition; i > tempPosition; i--) {
                    Collections.swap(items, i, i - 1);

                    Bitmap temp = (Bitmap) bitmapCache.get(i);
                    Bitmap preBitmap = (Bitmap) bitmapCache.get(i - 1);
                    bitmapCache.put(i, preBitmap);
                    bitmapCache.put(i - 1, temp);
                }
            }
            items.set(tempPosition, tempItem);
            bitmapCache.put(tempPosition, bmp);

            adapter.notifyDataSetChanged();

            // The new slot is hidden so the floating copy appears to occupy it, and the old slot
            // is shown again.
            getChildAt(tempPosition - getFirstVisiblePosition()).setVisibility(View.INVISIBLE);
            getChildAt(startDragItemPosition - getFirstVisiblePosition()).setVisibility(View.VISIBLE);
            // Later moves are measured from the slot the item now holds.
            startDragItemPosition = tempPosition;
        }
    }

    /**
     * end drag gridview item
     */
    private void endDrag() {
        // The item's current slot was hidden during the drag and is shown again here.
        getChildAt(startDragItemPosition - getFirstVisiblePosition()).setVisibility(View.VISIBLE);
        removeDragImage();
    }


    /*******************Utils Method******************************/

    @SuppressWarnings("rawtypes")
    private static int getStatusBarHeight(Context context) {
        // The context is cast to Activity, so another context type throws. A zero top from the
        // visible frame falls back to the system status_bar_height dimension via reflection; if
        // that fails, 0 is returned.
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        int statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            try {
                Class c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int height = Integer.parseInt(field.get(o).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return statusBarHeight;
    }

    /**
     * set the gridview save data source
     *
     * @param items gridview adapter data source
     */
    public void setData(ArrayList items) {
        // A null list is ignored and the previous data stays.
        if (items != null) {
            if (items.size() > maxCount) {
                this.items = new ArrayList(items.subList(0, maxCount));
            } else {
                this.items = items;
            }

            // A new adapter recomputes the cell size from the current layout.
            adapter = new DragGridAdapter(this);

            // Cached bitmaps are keyed by position in the old data, so they are dropped.
            bitmapCache.clear();

            setAdapter(adapter);
        }
    }

    /**
     * 根据Uri获取图片path
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // No scheme or file scheme yields the URI path; content scheme queries the DATA column of
        // the first row; other schemes, a null URI or a failed query give null.
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (null == scheme) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaColumns.DATA);
                        if (index > -1) {
                            path = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * 获取指定图片的缩略图
     *
     * @param path
     * @param width
     * @param height
     * @return
     */
    Bitmap createThumbnail(String path, int width, int height) {
        // The first decode only reads the image size; the second decodes at the chosen sample
        // size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // Example: a 4000x3000 image at 252x252 gives min(3000/252, 4000/252) = min(11, 15) = 11.
        options.inSampleSize = Math.min((int) (options.outHeight / height), (int) (options.outWidth / width));
        // Images smaller than the target give 0 above, so the sample size is raised to 1.
        options.inSampleSize = Math.max(options.inSampleSize, 1);
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        // The decoded image is center-cropped to exactly width by height, and the intermediate
        // bitmap is recycled.
        return ThumbnailUtils.extractThumbnail(bmp, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public void setIsAddable(boolean isAddable) {
        this.addable = isAddable;
    }

    public void setMax(int number) {
        // Negative limits become 0; the limit is applied by later setData calls and by the
        // adapter's add-tile check.
        this.maxCount = number < 0 ? 0 : number;
    }

    /*****************Image view during drag********************************/

    /**
     * show the drag item view
     *
     * @param bitmap drag item view
     * @param x      view x coordinate
     * @param y      view y coordinate
     */
    void showDragImage(Bitmap bitmap, int x, int y) {
        // The layout params are built on first use and then reused for every later overlay.
        if (windowParams == null) {
            windowParams = new WindowManager.LayoutParams();
            windowParams.format = PixelFormat.TRANSLUCENT;
            windowParams.gravity = Gravity.TOP | Gravity.LEFT;
            windowParams.alpha = 0.55f;
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Not focusable and not touchable, so touches keep reaching the grid beneath the
            // overlay.
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }

        // Example: downY 120, item top 80 (offset 40), raw offset 380, status bar 60 gives y = 120
        // - 40 + 380 - 60 = 400.
        windowParams.x = x - pointOffsetX + rawOffsetX;
        windowParams.y = y - pointOffsetY + rawOffsetY - statusBarHeight;

        // A new ImageView is added for each drag and removed by removeDragImage.
        dragImage = new ImageView(getContext());
        dragImage.setImageBitmap(bitmap);
        windowManager.addView(dragImage, windowParams);
    }

    /**
     * remove the drag image view
     */
    private void removeDragImage() {
        // The null check lets this run when no overlay is showing.
        if (dragImage != null) {
            windowManager.removeView(dragImage);
            dragImage = null;
        }
    }

    /**
     * update the drag image view position
     *
     * @param x coordinate x
     * @param y coordinate y
     */
    private void updateDragImage(int x, int y) {
        // Same placement as showDragImage, then the item order follows the finger.
        windowParams.x = x - pointOffsetX + rawOffsetX;
        windowParams.y = y - pointOffsetY + rawOffsetY - statusBarHeight;

        windowManager.updateViewLayout(dragImage, windowParams);

        moveItem(x, y);
    }

}
