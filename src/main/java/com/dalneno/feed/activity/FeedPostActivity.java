/*
 * Composes a post: images arrive as one path string in the image_path extra and fill a draggable
 * grid, prize data from PRIZEINFO fills the period and goods lines, and the comment field drives a
 * 0/150 counter. ensureLoggedIn and submit gate publishing: submit checks the uploading flag, the
 * network and every image file before posting a SubmitRunnable to uiHandler. upload passes the
 * comment and an empty parameter map to an ImageUploadTask on the serial executor. putImageData
 * scales one image and Base64-encodes it into a parameter map, and getPathFromUri turns a file or
 * content Uri into a file path for the existence check.
 */
package com.dalneno.feed.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vellano.account.login.AccountManager;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.feed.R;
import com.dalneno.feed.model.DiyWallpaperShareItem;
import com.dalneno.feed.widget.CustomEditText;
import com.dalneno.feed.widget.DragGridView;
import com.dalneno.youbao.model.Media;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedPostActivity extends AppCompatActivity {

    private TextView titleView;
    private View backView;
    private TextView publishView;

    CustomEditText commentEdit;
    TextView lengthView;
    private View topEditView;
    private TextView periodView;
    private TextView goodsNameView;
    /**
     * Checked by submit and cleared by resetUploadState; submit itself never sets it.
     */
    boolean uploading;
    ProgressDialog progressDialog;
    Context context;

    /**
     * Holds DiyWallpaperShareItem entries parsed from image_path; validateImages casts each
     * non-null entry to that type.
     */
    ArrayList selectedImages = new ArrayList();
    private DragGridView gridView;
    private View bottomTipView;

    List pendingList = new ArrayList();
    List selectedList = new ArrayList();
    Media prizeInfo;
    Handler uiHandler = new PostResultHandler(this);


    /**
     * Clears the uploading flag and dismisses the progress dialog, so a later submit is accepted
     * again.
     */
    final void resetUploadState() {
        uploading = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    void showToast(int resId) {
        // A resource id of 0 or less shows no toast.
        if (resId > 0) {
            Toast.makeText(context, getResources().getString(resId), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_save_contribute);
        context = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        gridView = (DragGridView) findViewById(R.id.works_contribute_gridview);
        initViews();
    }

    private void initViews() {
        publishView = (TextView) findViewById(R.id.tv_menu);
        publishView.setVisibility(View.VISIBLE);
        publishView.setText("发布");
        publishView.setTextSize(14);
        String imagePath = getIntent().getStringExtra("image_path");
        if (!StringUtil.isEmpty(imagePath)) {
            // When image_path is empty the field keeps its initial empty list, and validateImages
            // later rejects it.
            selectedImages = DiyWallpaperShareItem.splitItems(imagePath);
        }
        prizeInfo = getIntent().getParcelableExtra("PRIZEINFO");
        if (selectedImages != null) {
            gridView.setData(selectedImages);
        }
        bottomTipView = findViewById(R.id.contribute_bottom_tip);
        topEditView = findViewById(R.id.contribute_top_edit);
        periodView = (TextView) findViewById(R.id.tv_period);
        goodsNameView = (TextView) findViewById(R.id.tv_goods_name);
        if (prizeInfo != null) {
            // Renders as 第N期 using the prize id.
            periodView.setText("第" + prizeInfo.id + "期");
            goodsNameView.setText(prizeInfo.hash + prizeInfo.md5);
        }
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("晒单分享");

        lengthView = (TextView) findViewById(R.id.tv_length_cal);
        lengthView.setText("0/150");
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new CancelClickListener(this));
        publishView.setOnClickListener(new ContributeClickListener(this));
        commentEdit = (CustomEditText) findViewById(R.id.works_comment);
        commentEdit.setOnFocusChangeListener(new HintFocusListener(this));
        commentEdit.addTextChangedListener(new PostTextWatcher(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * synchronized on the activity so two concurrent calls cannot both pass the uploading check.
     */
    private synchronized void submit() {
        if (uploading) {
            showToast(R.string.upload_loading);
            return;
        }
        if (!DeviceInfo.isNetworkAvailable(context)) {
            // Message what=1 with arg1=-1 reports the missing network to the handler instead of
            // toasting here.
            uiHandler.obtainMessage(1, -1, 0).sendToTarget();
            return;
        }
        if (validateImages()) {
            // Posted to the handler rather than run inline, so the runnable runs after submit has
            // returned.
            uiHandler.post(new SubmitRunnable(this));
        }
    }

    final void upload() {
        HashMap params = new HashMap();
        // An empty comment is sent as an empty string; otherwise the full text is sent.
        int len = commentEdit.getText().toString().length();
        String str;
        if (len < 1) {
            str = "";
        } else {
            str = commentEdit.getText().toString();
        }
        TaskExecutor.executeSerial(new ImageUploadTask(this, params, str));
    }


    private boolean validateImages() {
        // A null or empty list stops with a toast before any file is checked.
        if (null == selectedImages || selectedImages.isEmpty()) {
            Toast.makeText(context, "一条数据都没有!--", Toast.LENGTH_SHORT).show();
            return false;
        }
        for (Object obj : selectedImages) {
            // Null entries are skipped, so a list holding only nulls passes.
            if (null != obj) {
                DiyWallpaperShareItem item = (DiyWallpaperShareItem) obj;
                Uri uri = Uri.parse(item.path);
                // The stored path is parsed as a Uri and resolved to a file path; an unresolved
                // Uri becomes an empty path, which fails the exists check.
                String filePath = getPathFromUri(context, uri);
                File file = new File(filePath == null ? "" : filePath);
                if (!file.exists()) {
                    showToast(R.string.upload_file_unexists);
                    return false;
                }
                //目前限定手机端分享的为图片,若有其它格式的文件需要处理,请修改
                String name = file.getName().toLowerCase();
                // The lower-cased name must end with .jpg, jpeg, .png, .gif or .svg, so IMG.JPG
                // passes.
                if (!(name.endsWith(".jpg") || name.endsWith("jpeg") || name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".svg"))) {
                    showToast(R.string.upload_fileformat_disavilable);
                    return false;
                }
            }
        }
        return true;
    }

    /// 内部文件操作

    boolean putImageData(String path, Map params) {
        // Returns false when anything in decoding or encoding throws; a file that cannot be
        // decoded gives a null bitmap, whose getWidth call throws and lands in the catch.
        Bitmap bitmap = null;
        boolean result = true;
        try {
            final int maxLength = 1080;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Example: 3000x2000 gives hRate 3 and vRate 2, and the second branch sets rate 3. For
            // 2000x800 (2 and 1) neither branch applies and rate stays 1.
            int hRate = 1, vRate = 1, rate = 1;
            hRate = (int) Math.ceil(options.outWidth / (maxLength * 1f));
            vRate = (int) Math.ceil(options.outHeight / (maxLength * 1f));
            // 仅当宽高都超过上限时才缩小
            if (vRate >= hRate && hRate > 1) {
                rate = vRate;
            } else if (hRate >= vRate && vRate > 1) {
                rate = hRate;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = rate;
            bitmap = BitmapFactory.decodeFile(path, options);
            // Records the decoded size, which is smaller than the file's when sampling applied.
            params.put("Resolution", bitmap.getWidth() + "x" + bitmap.getHeight());
            params.put("Data", bitmapToBase64(bitmap));
            // The finally block recycles only when this line was not reached, so the bitmap is
            // freed once on either path.
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return result;
    }


    /**
     * Returns null for a null uri, a scheme other than file or content, or a content row without
     * the DATA column; a Uri with no scheme is read as a plain path.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String uriPath = null;
        if (null != uri) {
            String scheme = uri.getScheme();
            if (null == scheme) {
                uriPath = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                uriPath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                // Queries only the DATA column and reads it from the first row.
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            uriPath = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return uriPath;
    }

    private String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Always JPEG at quality 100, so PNG or GIF input is re-encoded; Base64.DEFAULT
                // puts line breaks into the encoded text.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null when the bitmap is null or encoding threw; putImageData then stores null under
        // Data.
        return result;
    }

    final void ensureLoggedIn() {
        // Logged-in users go straight to submit; otherwise login is started and nothing is
        // submitted from here.
        if (AccountManager.getInstance().isLoggedIn()) {
            submit();
        } else {
            AccountManager.getInstance().login(this, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    final void submitInBackground() {
        // Queued on the same serial executor that upload uses for ImageUploadTask.
        TaskExecutor.executeSerial(new SubmitPostTask(this));
    }

    @Override
    public void onBackPressed() {
        // Finishes at once, dropping any typed comment and selected images.
        finish();
    }


}
