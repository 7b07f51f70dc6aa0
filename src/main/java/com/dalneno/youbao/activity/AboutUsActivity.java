/*
 * Shows the about screen. After Butter Knife binds the views, it fills in the version name and
 * title and underlines the two agreement links. A single onClick dispatches by view id to close
 * the screen, run the update task under a loading dialog, open the agreement or privacy page in
 * CommonWebActivity through its url extra, or place a call to the support number.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.push2.NotificationHelper;
import com.dalneno.youbao.widget.LoadingDialog;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends AppCompatActivity {
	@Bind(R.id.tvVersion)
	TextView tvVersion;
	@Bind(R.id.layout_update)
	RelativeLayout viewUpdate;
	@Bind(R.id.tvHezuo)
    TextView tvHezuo;
	@Bind(R.id.rlHezuo)
	RelativeLayout viewHezuo;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_useragreement)
	TextView tvUserAgreement;
	@Bind(R.id.tv_privacy)
	TextView tvPrivacyAgreement;

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duobao_layout_about_us);
		// Must run after setContentView, since binding looks views up in the inflated layout; the
		// bound fields are null before this call.
		ButterKnife.bind(this);
		
		tvVersion.setText(NotificationHelper.getVersionName(this));
		tvTitle.setText("关于我们");
		tvPrivacyAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	@OnClick({R.id.iv_back, R.id.layout_update, R.id.tv_useragreement, R.id.tv_privacy, R.id.btn_phone})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.layout_update:
			// Each tap creates a fresh LoadingDialog and a fresh AboutUsUpdateTask bound to this
			// activity, then calls showAndRun.
			new LoadingDialog(this, new AboutUsUpdateTask(this)).showAndRun();
			break;
		case R.id.tv_useragreement: {
			Intent intent = new Intent(this, CommonWebActivity.class);
			intent.putExtra("url", getString(R.string.url_protocol));
			AppUtil.startActivity(this, intent);
		}
			break;
		case R.id.tv_privacy: {
			Intent intent = new Intent(this, CommonWebActivity.class);
			intent.putExtra("url", getString(R.string.url_privacy));
			AppUtil.startActivity(this, intent);
		}
			break;
		// ACTION_CALL dials the tel: number straight away rather than opening the dialer, which
		// Android permits only when the app holds the CALL_PHONE permission.
		case R.id.btn_phone: {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ getString(R.string.customer_tele)));
			AppUtil.startActivity(this, intent);
		}
			break;
		default:
			break;
	}
}

}
