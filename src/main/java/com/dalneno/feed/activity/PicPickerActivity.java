/*
 * Picture picker screen: shows media store photos as thumbnails a third of the screen width wide,
 * lets the user tick up to maxCount pictures including those chosen before entry, switch albums
 * from a drop-down list, or take a new photo. Album data is gathered off the main thread by
 * ImageLoaderTask and applied through AdapterSetupTask on mainHandler, while loadPictures builds
 * the grid rows. A camera result goes through openPostPage, which starts FeedPostActivity with the
 * photo path and the ticked paths joined by MediaUtils.separator and closes this screen.
 */
package com.dalneno.feed.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.ColorUtil;
import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.ScreenUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.feed.R;
import com.dalneno.feed.util.MediaUtils;
import com.dalneno.youbao.model.Media;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PicPickerActivity extends AppCompatActivity implements OnClickListener{

    /**
     * Request code sent with the camera intent; onActivityResult handles only results that carry
     * it.
     */
    public static int requestCode = 1001;
    /**
     * Name of the photo being captured, set just before the camera launches and read in
     * onActivityResult to find the file under MediaUtils.picturesDir.
     */
    public static String capturedFileName = null;

    /**
     * Key of the incoming extra giving how many pictures the caller already holds; it is read into
     * preselectedCount.
     */
    public static String selectedCountExtra = "selected_picture_count";
    public static String selectedPathsExtra = "seleced_picture_paths";

    ProgressDialog progressDialog =null;

    /**
     * Square thumbnail edge in pixels, a third of the screen width; e.g. a 1080-pixel wide screen
     * gives 360.
     */
    int thumbSize = 0;
    private ListView albumListView;
    /**
     * Entry that toggleAlbumList puts at index 0 of albumItems; AlbumClickListener treats that
     * index as no album filter.
     */
    AlbumItem allPicsItem;
    TextView albumTitleView;
    private TextView nextTextView;

    GridView gridView;

    PicAdapter picAdapter;
    /**
     * Grid rows; once loadPictures has run, index 0 is the camera tile and photos follow newest
     * first.
     */
    List<PicItem> picItems = new ArrayList<PicItem>();
    LayoutInflater inflater = null;

    public Handler mainHandler = new Handler();
    /**
     * Albums keyed by name; toggleAlbumList flattens them into albumItems the first time the list
     * opens, and only once albumsReady is true.
     */
    HashMap<String,AlbumItem> albumMap = new HashMap<String,AlbumItem>();
    List<AlbumItem> albumItems = new ArrayList<AlbumItem>();
    boolean albumsReady = false;
    /**
     * Paths ticked on this screen, in tap order; pictures chosen before entry are counted
     * separately in preselectedCount.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();
    int preselectedCount = 0;
    /**
     * Upper bound for selectedPaths.size() plus preselectedCount; e.g. with 1 preselected, only 2
     * more can be ticked.
     */
    static int maxCount = 3;
    /**
     * Set after the camera is launched and cleared when a result with requestCode arrives, so
     * further taps on the camera tile are ignored in between.
     */
    boolean busy = false;//任务繁忙标志位

    private RelativeLayout nextBgView;

    /**
     * Camera tile listener: closes the album list, names the capture from the current time and
     * launches the camera with requestCode.
     */
    OnClickListener thumbClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if(busy){
                return;
            }

            PicPickerActivity.this.dismissAlbumList();
            try {
                capturedFileName = DateFormatUtil.formatGoodsIdTime(new Date());
                MediaUtils.launchCamera(PicPickerActivity.this,capturedFileName,PicPickerActivity.requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            busy =true;
        }
    };

    private String albumName;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.in_picker);
        inflater = LayoutInflater.from(this);
        gridView = (GridView)findViewById(R.id.content_main);

        int[] screenSize = ScreenUtil.getScreenSize(this);
        thumbSize = screenSize[0]/3;

        albumListView = (ListView)findViewById(R.id.albumn_list);

        // Pictures chosen before this screen opened; 0 when the extra is absent.
        preselectedCount = getIntent().getIntExtra(selectedCountExtra,0);

        this.findViewById(R.id.top_panel).setOnClickListener(new PickerPrimaryClickListener(this));

        albumTitleView = (TextView)findViewById(R.id.top_pannel_allpics);
        albumTitleView.setOnClickListener(new PickerSecondaryClickListener(this));

        nextTextView = (TextView)findViewById(R.id.nextTextView);
        nextTextView.setOnClickListener(new PickerDoneClickListener(this));
        nextTextView.setText("");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.common_loading));
        progressDialog.setCancelable(true);
        nextBgView = (RelativeLayout) findViewById(R.id.bottom_pannel_next_bg);
        nextBgView.setOnClickListener(new NoOpClickListener(this));

        // Thumbnail display settings: memory cache only, RGB_565 to use two bytes per pixel
        // instead of four, EXIF ignored, and loading_blue shown for empty or failed URIs.
        displayOptions =  new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .showImageForEmptyUri(R.drawable.loading_blue)
        .showImageOnFail(R.drawable.loading_blue).cacheOnDisk(false)
        .considerExifParams(false).resetViewBeforeLoading(false)
        .bitmapConfig(Bitmap.Config.RGB_565).build();

        // The loader is a process-wide singleton, so it is initialised with defaults only if
        // nothing has done so yet.
        if(!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }

        Intent intent = getIntent();
        if(intent != null) {
        	saveWorks = intent.getStringExtra("save_works");
        	// prizeInfo is passed on unchanged to FeedPostActivity by openPostPage.
        	prizeInfo = (Media) intent.getParcelableExtra("PRIZEINFO");
        }
        
        // Albums load last because loadAlbums shows progressDialog, which must exist by then.
        loadAlbums(this);

    }
	private String saveWorks;
	private Media prizeInfo;
	@Override
	public void onBackPressed() {
        // Back first closes an open album list; only a press with the list closed leaves the
        // screen.
        if(this.dismissAlbumList()==false)
        {
            super.onBackPressed();
        }
	}

	/**
	 * Shows the progress dialog and hands ImageLoaderTask to TaskExecutor's cached pool, passing
	 * the given context along.
	 */
	public void loadAlbums(final Context application)
	{
        progressDialog.show();
        TaskExecutor.executeCached(new ImageLoaderTask(PicPickerActivity.this, application));
	}

    /**
     * Lets work running off the main thread get the adapter set-up done on it by posting
     * AdapterSetupTask to mainHandler.
     */
    final void scheduleRefresh()
    {
        mainHandler.post(new AdapterSetupTask(PicPickerActivity.this));
    }

    /**
     * Rebuilds picItems on the calling thread: the camera placeholder first, then every image in
     * the media store ordered by _ID descending, optionally filtered by bucket display name. Query
     * errors are printed and keep the rows added so far; the cursor is closed in every case.
     */
    public void loadPictures(Context context, String albumName)
    {
        this.albumName = albumName;
        picItems.clear();
        picItems.add(0,new PicItem(this));//0用于摄像头本身
        Cursor cursor = null;

		try {
		    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		    ContentResolver contentResolver = context.getContentResolver();
		    if(albumName == null){
                cursor = contentResolver.query(uri, null, null, null, MediaStore.Images.ImageColumns._ID + " desc");
            }else {
                // The album name is bound as a selection argument, so names containing quotes
                // still match as written.
                cursor = contentResolver.query(uri, null, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + "=?" , new String[]{albumName}, MediaStore.Images.ImageColumns._ID + " desc");
            }
		    if (cursor != null && cursor.getCount()>0)
		    {
		        int dataColumnIndex  = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		        int orientationColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);
		        while (cursor.moveToNext()) {
		            String imagePath = cursor.getString(dataColumnIndex);
		            int orientation = cursor.getInt(orientationColumnIndex);

		            File file = new File(imagePath);
		            // Media store rows can outlive their files; e.g. a deleted photo still listed
		            // in the index is left out.
		            if (file.exists()){
			            PicItem item = new PicItem(this);
			            item.path = imagePath;
			            item.orientation = orientation;
			            picItems.add(item);
		            }
		        }
		    }
		}
		catch (Exception e) {
		    // ignore it.
		    e.printStackTrace();
		}
		finally {
		    if (cursor != null) {
		        cursor.close();
		        cursor = null;
		    }
		}
    }

    /**
     * desc  : 更新选中张数
     */
    void updateNextCount(int count){
		// Zero clears the label; any other count is shown followed by a closing parenthesis, e.g.
		// 2 shows as "2)".
		if(count != 0){
			nextTextView.setText("" + count + ")");
		}else{
			nextTextView.setText("");
		}
    }


    /**
     * Opens or closes the album drop-down, doing nothing while albumMap is empty or albumsReady is
     * false. albumItems is built only on the first open, from allPicsItem and the map's albums,
     * and later opens reuse it.
     */
    final void toggleAlbumList()
    {
        if(albumMap.size() == 0){
            return;
        }
        if(albumsReady == false) {
            return;
        }

        if(albumListView.getVisibility() == View.VISIBLE)
        {
            this.dismissAlbumList();
        }
        else
        {
            if(albumItems.size()==0)
            {
                progressDialog.show();
                Set<String> keys = albumMap.keySet();
                albumItems.add(allPicsItem);

                for(String key:keys)
                {
                	// HashMap order is arbitrary, so an album named Camera, ignoring case, is
                	// moved right after the all-pictures entry; e.g. keys Screenshots then Camera
                	// give all, Camera, Screenshots.
                	if(key.equalsIgnoreCase("Camera")) {
                		albumItems.add(1,albumMap.get(key));
                	} else
                		albumItems.add(albumMap.get(key));
                }

                AlbumAdapter albumAdapter = new AlbumAdapter(this);
                albumListView.setAdapter(albumAdapter);
                if(progressDialog != null)
                    progressDialog.dismiss();
            }
            albumListView.setVisibility(View.VISIBLE);
        }
        updateAlbumArrow();
    }


    /**
     * The title counts the list as open whenever it is not GONE, and its selected state follows
     * that.
     */
    private void updateAlbumArrow(){
        if(albumListView.getVisibility() == View.GONE){
            albumTitleView.setSelected(false);
        }else{
            albumTitleView.setSelected(true);
        }
    }
    /**
     * Hides the album list if it is visible and reports whether it did, so callers can let that
     * consume a tap or back press; the title state is refreshed either way.
     */
    final boolean dismissAlbumList() {
        if(albumListView != null && albumListView.getVisibility() == View.VISIBLE)
        {
            albumListView.setVisibility(View.GONE);
            updateAlbumArrow();
            return true;
        }else {
            updateAlbumArrow();
            return false;
        }
    }


    /**
     * Starts FeedPostActivity with the image path string, which may hold several paths joined by
     * MediaUtils.separator, plus prizeInfo, then finishes this picker. pathSuffix is appended when
     * set, and an empty result opens nothing.
     */
    void openPostPage(String imagePath) {
    	if(pathSuffix != null)
    		imagePath += pathSuffix;

    	if(!StringUtil.isEmpty(imagePath))
        {
	    	Intent intent=new Intent();
	        intent.setClass(PicPickerActivity.this, FeedPostActivity.class);
	        intent.putExtra("image_path", imagePath);
	        intent.putExtra("PRIZEINFO",prizeInfo);

	        AppUtil.startActivity(PicPickerActivity.this, intent);
	        finish();
        }
    }

    private String pathSuffix;
    
    DisplayImageOptions displayOptions;

    @Override
    protected void onActivityResult(int request, int result, Intent intent) {
        // Only camera results are handled; busy is cleared first so the camera tile responds again
        // whatever the outcome.
        if (request == PicPickerActivity.requestCode) {
            busy = false;
            Cursor cursor = null;

            try {
                //粘贴到媒体数据方法
                MediaUtils.insertImage(PicPickerActivity.this, MediaUtils.picturesDir, capturedFileName);

                // The capture is registered with the media store, then checked on disk; a
                // zero-length file is deleted and the picker stays open.
                String filePath = MediaUtils.picturesDir+ "/"+capturedFileName;
                File f = new File(filePath);
                if (f.exists()) {
                    if (f.length() != 0) {
                        // Already ticked pictures follow the new photo, e.g. new.jpg, a.jpg, b.jpg
                        // joined by the separator.
                        for (String selectedPathItem : selectedPaths) {
                            filePath+= MediaUtils.separator+selectedPathItem;
                        }

                        openPostPage(filePath);
                    } else {
                        f.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally{
                if(cursor != null)
                    cursor.close();
            }
        }
	}

	@Override
	public void onClick(View v) {
		 try {
			int vid = v.getId();
			if(vid == R.id.image) {
		    	int position = (Integer)v.getTag();
		    	Iterator<String> iterator = selectedPaths.iterator();
		    	String paths = "";
		    	while (iterator.hasNext()) {
		    		paths = paths + iterator.next() + MediaUtils.separator;
		    	}
			} else if(vid == R.id.zezao) {
				// A tap while the album list is open only closes the list.
				if(dismissAlbumList()) {
					return;
				}
				ImageView checkBox = (ImageView)v.findViewById(R.id.imageSelected);
				// The tag is the file path that PicAdapter stored on this mask view.
				String filepath = (String)v.getTag();
				if(selectedPaths.contains(filepath)) {
					selectedPaths.remove(filepath);
					v.setBackgroundColor(Color.TRANSPARENT);
					checkBox.setImageResource(R.drawable.in_save_unchecked);
				}else{
					// The limit includes pictures chosen before entry; e.g. with maxCount 3 and 1
					// preselected, a third tick is refused and a toast shows the limit.
					if(selectedPaths.size()+preselectedCount>= maxCount){
						Toast.makeText(getApplicationContext(), ""+maxCount+"", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedPaths.add(filepath);
                    checkBox.setImageResource(R.drawable.in_save_checked);
                    v.setBackgroundColor(ColorUtil.parseColor("#66000000"));
                }
                // The label shows the total including preselected pictures.
                this.updateNextCount(selectedPaths.size() + preselectedCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.updateNextCount(selectedPaths.size());
    }
}
