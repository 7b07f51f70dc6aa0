/*
 * Collects a new delivery address. Four cascading spinners, fed by LocationListAdapter instances
 * for levels 0 to 3, pick province, city, district and town, while text fields hold receiver,
 * phone and detail. Listener classes constructed with this activity handle spinner selections and
 * spinner taps. Saving first copies the default-address toggle into addressInfo; validateInput
 * then checks every field in a fixed order and fills addressInfo only when all checks pass, after
 * which an AddressAddSaveTask runs under a LoadingDialog. onDestroy detaches all four adapters.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.PhoneUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.LocationListAdapter;
import com.dalneno.youbao.model.Option;
import com.dalneno.youbao.model.Order;
import com.dalneno.youbao.widget.ClearEditText;
import com.dalneno.youbao.widget.CommonSpinner;
import com.dalneno.youbao.widget.LoadingDialog;

import java.nio.charset.Charset;

/**
 * 添加收货地址
 *
 */
public class AddressAddActivity extends AppCompatActivity {

	@Bind(R.id.ivAddressReceiver)
	ClearEditText tvAddressReceiver;
	@Bind(R.id.ivAddressTele)
	ClearEditText tvAddressTele;
	@Bind(R.id.spinnerAddressProvince)
	CommonSpinner spinnerAddressProvince;
	@Bind(R.id.spinnerAddressCity)
	CommonSpinner spinnerAddressCity;
	@Bind(R.id.spinnerAddressCounty)
	CommonSpinner spinnerAddressCounty;
	@Bind(R.id.spinnerAddressTown)
	CommonSpinner spinnerAddressTown;
	@Bind(R.id.btnAddressDel)
	LinearLayout btnAddressDel;
	@Bind(R.id.btnSave)
	TextView btnSave;
	@Bind(R.id.ivAddressDetail)
	ClearEditText tvAddressDetail;
	@Bind(R.id.switchSetDef)
	ToggleButton switchSetDef;
	@Bind(R.id.iv_back)
	LinearLayout ivBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.ivMenu)
	ImageView ivMenu;
	@Bind(R.id.tvMenu)
	TextView tvMenu;

	LocationListAdapter provinceAdapter;
	LocationListAdapter cityAdapter;
	LocationListAdapter countyAdapter;
	LocationListAdapter townAdapter;
	/**
	 * validateInput declares locals with these same names, so it neither reads nor writes these
	 * fields.
	 */
	Option provinceItem, cityItem, countyItem;
	Context context;

	/**
	 * 保存地址信息
	 */
	Order addressInfo = new Order();

	Handler handler = new AddressAddResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duobao_layout_address_add);
		ButterKnife.bind(this);

		// Kept as a field so the adapters, the Toast and the LoadingDialog all use this activity
		// as their context.
		context = this;

		initViews();
	}
	private void initViews(){

		tvTitle.setText(getString(R.string.address));
		btnAddressDel.setVisibility(View.GONE);

		spinnerAddressProvince.setPromopt(getString(R.string.select_default_province));
		spinnerAddressCity.setPromopt(getString(R.string.select_default_city));
		spinnerAddressCounty.setPromopt(getString(R.string.select_default_district));
		spinnerAddressTown.setPromopt(getString(R.string.select_default_town));

		// 级别：0 省，1 市，2 区，3 镇
		provinceAdapter = new LocationListAdapter(context, 0);
		cityAdapter = new LocationListAdapter(context, 1);
		countyAdapter = new LocationListAdapter(context, 2);
		townAdapter = new LocationListAdapter(context, 3);

		spinnerAddressProvince.setAdapter(provinceAdapter);
		spinnerAddressCity.setAdapter(cityAdapter);
		spinnerAddressCounty.setAdapter(countyAdapter);
		spinnerAddressTown.setAdapter(townAdapter);

		// Listeners go on before the four refresh calls, so if filling an adapter triggers a
		// selection callback, the listeners already receive it.
		setListeners();
		provinceAdapter.refresh();
		cityAdapter.refresh();
		countyAdapter.refresh();
		townAdapter.refresh();
	}

	@OnClick({R.id.iv_back, R.id.tvMenu, R.id.btnSave})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.iv_back:
			AppUtil.hideSoftInput(this);
			finish();
			break;
		case R.id.btnSave:
			saveAddress();
			break;
		default:
			break;
		}
	}


	/**
	 * Province, city and district each get a selection listener and a tap listener, while the town
	 * spinner gets only a tap listener.
	 */
	private void setListeners() {
		spinnerAddressProvince.setOnItemSelectedListener(new AddressAddProvinceListener(this));
		spinnerAddressCity.setOnItemSelectedListener(new AddressAddCityListener(this));
		spinnerAddressCounty.setOnItemSelectedListener(new AddressAddDistrictListener(this));

		spinnerAddressProvince.setOnSpinnerClickListener(new AddressAddListRefreshListener(this));
		spinnerAddressCity.setOnSpinnerClickListener(new AddressAddListRefreshListener2(this));
		spinnerAddressCounty.setOnSpinnerClickListener(new AddressAddListRefreshListener3(this));
		spinnerAddressTown.setOnSpinnerClickListener(new AddressAddListRefreshListener4(this));
	}

	/**
	 * 保存地址
	 */
	private void saveAddress() {
		// The toggle is copied before validation, so addressInfo.checked reflects the toggle even
		// when validation fails and nothing is saved.
		addressInfo.checked = this.switchSetDef.isChecked();
		final String errMsg = validateInput();
		if (errMsg != null) {
			Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
		} else {
			new LoadingDialog(context, new AddressAddSaveTask(this)).showAndRun();
		}
	}

	private String validateInput() {
		String errMsg = null;
		String receiver = tvAddressReceiver.getText().toString();
		String tele = tvAddressTele.getText().toString();

		String detail = tvAddressDetail.getText().toString();

		// instanceof also rejects null, so an empty selection or a non-Option item becomes null
		// here and fails the matching check below.
		Option provinceItem = spinnerAddressProvince.getSelectedItem() instanceof Option ? (Option) spinnerAddressProvince.getSelectedItem() : null;
		Option cityItem = spinnerAddressCity.getSelectedItem() instanceof Option ? (Option) spinnerAddressCity.getSelectedItem() : null;
		Option countyItem = spinnerAddressCounty.getSelectedItem() instanceof Option ? (Option) spinnerAddressCounty.getSelectedItem() : null;
		Option townItem = spinnerAddressTown.getSelectedItem() instanceof Option ? (Option) spinnerAddressTown.getSelectedItem() : null;

		// Checks run in order and only the first failure is reported; for example, an empty
		// receiver hides a bad phone number until the receiver is filled in.
		if (StringUtil.isEmpty(receiver)) {
			errMsg = "请填写收件人";
		} else if (receiver.getBytes(Charset.forName("gbk"))!= null && receiver.getBytes(Charset.forName("gbk")).length>16) {
			errMsg = "收件人不能超过16个字符";
		} else if (!PhoneUtil.isMobileNumber(tele)) {
			errMsg = "请输入正确的手机号";
		} else if (provinceItem == null || StringUtil.isEmpty(provinceItem.id)) {
			errMsg = "请选择省份";
		} else if (cityItem == null || StringUtil.isEmpty(cityItem.id)) {
			errMsg = "请选择城市";
		} else if (countyItem == null || StringUtil.isEmpty(countyItem.id)) {
			errMsg = "请选择地区";
		} else if (townItem == null || StringUtil.isEmpty(townItem.id)) {
			errMsg = "请选择镇/县";
		} else if (StringUtil.isEmpty(detail)){
			errMsg = "请填写详细地址";
		}else if (detail.getBytes(Charset.forName("gbk"))!= null && detail.getBytes(Charset.forName("gbk")).length>200){
			errMsg = "详细地址不能超过200个字符";
		}
		// addressInfo is filled only when every check passed, so a failed attempt leaves the
		// earlier values in place.
		if(errMsg == null){
			this.addressInfo.name = receiver;
			this.addressInfo.code = tele;
			this.addressInfo.remark = detail;
			this.addressInfo.primaryOption = provinceItem;
			this.addressInfo.secondaryOption = cityItem;
			this.addressInfo.tertiaryOption = countyItem;
			this.addressInfo.fallbackOption = townItem;
		}
		return errMsg;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each adapter is detached only if it was created.
		if (this.cityAdapter != null) {
			this.cityAdapter.detach();
		}

		if (this.provinceAdapter != null) {
			this.provinceAdapter.detach();
		}

		if (this.countyAdapter != null) {
			this.countyAdapter.detach();
		}
		if (this.townAdapter != null) {
			this.townAdapter.detach();
		}
	}
}
