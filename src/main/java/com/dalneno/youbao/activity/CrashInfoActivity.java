/*
 * Lists the crash log files found in the directory named by UrlConfig.crashDir. onCreate binds the
 * views, sets the title, loads one CrashInfoItem per file sorted by FileModifiedComparator, and
 * then attaches the adapter and the item click listener, which both get this activity. Long file
 * names are shortened to a display title while the full name stays in the item.
 */
package com.dalneno.youbao.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.net.UrlConfig;
import com.dalneno.youbao.R;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class CrashInfoActivity extends AppCompatActivity {

    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.lv_content) ListView mLvContent;

    LayoutInflater inflater;

    /**
     * Raw list holding the CrashInfoItem entries from loadCrashInfos.
     */
    List crashInfos;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_info);
        ButterKnife.bind(this);

        mTvTitle.setText("检测日志");
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The list is filled before the adapter and the click listener are attached.
        crashInfos = loadCrashInfos();
        mLvContent.setAdapter(new CrashInfoAdapter(this));
        mLvContent.setOnItemClickListener(new CrashInfoItemClickListener(this));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Returns an empty list when the directory does not exist or cannot be listed.
     */
    private List loadCrashInfos(){

        List<CrashInfoItem> crashInfos = new LinkedList<CrashInfoItem>();
        File logDir = new File(UrlConfig.crashDir);
        if(logDir.exists()){
            File[] listFiles =logDir.listFiles();
            // listFiles() returns null when the directory cannot be read
            if(listFiles == null){
                return crashInfos;
            }
            Arrays.sort(listFiles, new FileModifiedComparator(this));
            for(File crashFile : listFiles){
                String fileName = crashFile.getName();
                String name;
                // Names over 25 characters lose everything from their last dash:
                // "app-crash-0123456789abcdef.txt" (30 characters) has its last dash at index 9
                // and becomes "app-crash".
                if(fileName.length() > 25){
                    int offset = fileName.lastIndexOf("-");
                    // A long name without any dash gets no item at all.
                    if(offset == -1){
                        continue;
                    }
                    name = fileName.substring(0, offset);
                }else{
                    // Names of 25 characters or fewer are shown whole.
                    name = fileName;
                }
                CrashInfoItem item= new CrashInfoItem(this);
                item.title = name;
                // fileName keeps the full name while title holds the shortened one.
                item.fileName = fileName;
                crashInfos.add(item);
            }
        }
        return crashInfos;
    }
}
