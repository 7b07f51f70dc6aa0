/*
 * Shows the text of one saved crash log. onCreate reads the file name from the launching intent's
 * filename extra and binds the views, then sets a fixed title and fills the content view with that
 * file, read from UrlConfig.crashDir. The back action only closes the screen.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.net.UrlConfig;
import com.dalneno.youbao.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class CrashInfoDetailActivity extends AppCompatActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent == null) {
            finish();
        }
        String filename = intent.getStringExtra("filename");
        setContentView(R.layout.activity_crash_info_detail);
        // Binding has to follow setContentView, because the views must exist before they can be
        // looked up; until then both fields are null.
        ButterKnife.bind(this);
        mTvTitle.setText("检测日志");
        mTvContent.setText(readFileContent(filename));
    }

    @OnClick({R.id.base_back_action})
    public void onClick() {
        finish();
    }

    /**
     * Returns the whole file as one string. The result is empty if the file does not exist, and if
     * reading fails partway it holds whatever text was read before the failure.
     */
    private String readFileContent(String filename) {
        StringBuffer buffer = new StringBuffer();
        File file = new File(UrlConfig.crashDir + "/" + filename);
        if(file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // The reader uses the platform default charset. Each pass appends only the len
                // chars that read actually filled, so the stale tail of the 1024-char buffer is
                // never copied.
                InputStreamReader reader = new InputStreamReader(fis);
                char[] buf = new char[1024];
                int len = -1;
                while((len = reader.read(buf)) != -1) {
                    buffer.append(buf,0,len);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return buffer.toString();
    }
}
