/*
 * Edits an existing delivery address passed in through Intent extras. onCreate binds the views,
 * builds an Order from the extras, then fills four chained location spinners (province, city,
 * county, town) and the text fields from that Order. Tapping save copies the spinner selections
 * and the default flag into the Order, runs validate, and either shows the first error as a toast
 * or runs a save task behind a loading dialog. The menu icon opens a delete confirmation, and
 * deleteAddress runs the delete task the same way; both tasks and the listeners get this activity
 * as their context.
 */
package com.dalneno.youbao.activity;

import android.content.Context;
import android.content.Intent;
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

/***
 * 收货地址
 */
public class AddressEditActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    LinearLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.tv_menu)
    TextView tvMenu;
    @Bind(R.id.tv_address_receiver)
    ClearEditText tvAddressReceiver; // 收件人
    @Bind(R.id.tv_address_tele)
    ClearEditText tvAddressTele; // 联系方式
    @Bind(R.id.spinner_address_province)
    CommonSpinner spinnerAddressProvince; // 省份
    @Bind(R.id.spinner_address_city)
    CommonSpinner spinnerAddressCity; // 城市
    @Bind(R.id.spinner_address_county)
    CommonSpinner spinnerAddressCounty; // 地区
    @Bind(R.id.tv_address_detail)
    ClearEditText tvAddressDetail; // 详细地址
    @Bind(R.id.switch_set_def)
    ToggleButton switchSetDef; // 设为默认
    @Bind(R.id.spinner_address_town)
    CommonSpinner spinnerAddressTown;
    @Bind(R.id.btn_address_del)
    LinearLayout btnAddressDel;// 删除地址

    /**
     * Set to this activity in onCreate and passed to the adapters, toasts and loading dialogs.
     */
    Context context;
    /**
     * Built with this activity, like the save and delete tasks that run behind the loading
     * dialogs.
     */
    Handler handler = new AddressEditResultHandler(this);
    /**
     * Holds the address being edited; filled in initOrder and overwritten by save and validate
     * before a save task runs.
     */
    Order order;
    /**
     * Each adapter serves one level of the location chain; the level index is given to its
     * constructor in initViews.
     */
    LocationListAdapter provinceAdapter;
    LocationListAdapter cityAdapter;
    LocationListAdapter countyAdapter;
    LocationListAdapter townAdapter;
    Option provinceOption, cityOption, countyOption;

    /**
     * The order of calls matters: views must be bound before initViews uses them, and initOrder
     * must fill order before initViews reads its options and text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        context = this;
        initOrder();
        initViews();
    }

    /**
     * 读取上个页面收货地址
     */
    private void initOrder() {

        // finish() only schedules the close, so onCreate still goes on to initViews after either
        // finish() call below.
        Intent intent = getIntent();
        if (intent != null) {
            order = new Order();
            // A missing id extra reads as -1, which the check below treats as no address to edit.
            order.orderId = intent.getLongExtra("key_addressid", -1);
            order.remark = intent.getStringExtra("key_address");
            order.name = intent.getStringExtra("key_receiver");
            order.code = intent.getStringExtra("key_tel");
            order.checked = intent.getBooleanExtra("key_default", false);
            // Each level gets a fresh Option even when its extras are absent, so initViews can
            // read id and label without a null Option.
            order.primaryOption = new Option();
            order.primaryOption.id = intent.getStringExtra("key_province");
            order.primaryOption.label = intent.getStringExtra("key_province_name");
            order.secondaryOption = new Option();
            order.secondaryOption.id = intent.getStringExtra("key_city");
            order.secondaryOption.label = intent.getStringExtra("key_city_name");
            order.tertiaryOption = new Option();
            order.tertiaryOption.id = intent.getStringExtra("key_county");
            order.tertiaryOption.label = intent.getStringExtra("key_county_name");
            order.fallbackOption = new Option();
            order.fallbackOption.id = intent.getStringExtra("key_town");
            order.fallbackOption.label = intent.getStringExtra("key_town_name");
            if (order.orderId < 0) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Adapters must get their parent codes before loadMore, and the spinners are preselected from
     * order before any listener is attached.
     */
    private void initViews() {
        tvTitle.setText(getString(R.string.edit_address));
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(R.drawable.ycf_address_delete);
        btnAddressDel.setVisibility(View.GONE);

        // The second argument picks the level: 0 province, 1 city, 2 county, 3 town.
        provinceAdapter = new LocationListAdapter(context, 0);
        cityAdapter = new LocationListAdapter(context, 1);
        countyAdapter = new LocationListAdapter(context, 2);
        townAdapter = new LocationListAdapter(context, 3);

        spinnerAddressProvince.setAdapter(provinceAdapter);
        spinnerAddressCity.setAdapter(cityAdapter);
        spinnerAddressCounty.setAdapter(countyAdapter);
        spinnerAddressTown.setAdapter(townAdapter);
        spinnerAddressProvince.setPromopt(getString(R.string.pls_select_province));
        spinnerAddressCity.setPromopt(getString(R.string.pls_select_city));
        spinnerAddressCounty.setPromopt(getString(R.string.pls_select_county));
        spinnerAddressTown.setPromopt(getString(R.string.pls_select_town));
        // Each level is keyed by its parent: cities by the province id, counties by the city id,
        // towns by both the city and the county id.
        cityAdapter.setCodes(order.primaryOption.id, null);
        countyAdapter.setCodes(order.secondaryOption.id, null);
        townAdapter.setCodes(order.secondaryOption.id, order.tertiaryOption.id);
        provinceAdapter.loadMore();
        cityAdapter.loadMore();
        countyAdapter.loadMore();
        townAdapter.loadMore();

        // Preselects the saved location at every level, so an unchanged form still holds a full
        // address.
        spinnerAddressProvince.setSelectedItem(order.primaryOption);
        spinnerAddressCity.setSelectedItem(order.secondaryOption);
        spinnerAddressCounty.setSelectedItem(order.tertiaryOption);
        spinnerAddressTown.setSelectedItem(order.fallbackOption);
        // Text fields take the stored detail, receiver and phone; the switch takes the stored
        // default flag.
        tvAddressDetail.setText(order.remark);
        tvAddressReceiver.setText(order.name);
        tvAddressTele.setText(order.code);
        switchSetDef.setChecked(order.checked);
        setListeners();
    }

    /**
     * Province, city and county react both to a selection and to a tap; the town spinner only gets
     * a tap listener.
     */
    private void setListeners() {

        spinnerAddressProvince.setOnItemSelectedListener(new ProvinceSelectListener(this));
        spinnerAddressCity.setOnItemSelectedListener(new CitySelectListener(this));
        spinnerAddressCounty.setOnItemSelectedListener(new CountySelectListener(this));
        spinnerAddressProvince.setOnSpinnerClickListener(new ProvinceWheelListener(this));
        spinnerAddressCity.setOnSpinnerClickListener(new CityWheelListener(this));
        spinnerAddressCounty.setOnSpinnerClickListener(new CountyWheelListener(this));
        spinnerAddressTown.setOnSpinnerClickListener(new StreetWheelListener(this));

    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.btn_address_save})
    public void onClick(View view) {

        // The three ids match the views that are bound to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                // Hides the soft keyboard first so it does not stay open over the screen behind.
                AppUtil.hideSoftInput(this);
                finish();
                break;
            case R.id.iv_menu:
                // Nothing is deleted here; the dialog listeners decide what happens on confirm or
                // dismiss.
                AppUtil.createAlertDialog(this, "删除", "确认删除该收获地址吗？", "删除", "取消", new AddressDialogClickListener(this),
                        new AddressEditDismissListener(this)).show();
                break;
            case R.id.btn_address_save:
                save();
                break;
        }
    }

    /***
     * 保存地址
     */
    private void save() {
        // An instanceof test is false for null and for non-Option items, so in those cases the
        // value read from the intent is kept.
        if (spinnerAddressProvince.getSelectedItem() instanceof Option) {
            order.primaryOption = (Option) spinnerAddressProvince.getSelectedItem();
        }
        if (spinnerAddressCity.getSelectedItem() instanceof Option) {
            order.secondaryOption = (Option) spinnerAddressCity.getSelectedItem();
        }
        if (spinnerAddressCounty.getSelectedItem() instanceof Option) {
            order.tertiaryOption = (Option) spinnerAddressCounty.getSelectedItem();
        }

        if (spinnerAddressTown.getSelectedItem() instanceof Option) {
            order.fallbackOption = (Option) spinnerAddressTown.getSelectedItem();
        }
        // 设置默认
        order.checked = switchSetDef.isChecked();

        // validate returns the first error message, or null when every field passes.
        String err = validate();
        if (err != null) {
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
        } else {
            // The save task runs only after validate has copied the form into order.
            new LoadingDialog(context, new AddressEditSaveTask(this)).showAndRun();
        }

    }

    /**
     * Checks run in a fixed order and only the first failure is reported: receiver, phone, then
     * province, city, county, town, then the detail text.
     */
    private String validate() {

        String err = null;
        String receiver = tvAddressReceiver.getText().toString();
        String tele = tvAddressTele.getText().toString();

        String addressDetail = tvAddressDetail.getText().toString();
        // A spinner without an Option selected counts as null and fails its check below.
        Option province = spinnerAddressProvince.getSelectedItem() instanceof Option ? ((Option) spinnerAddressProvince.getSelectedItem()) : null;
        Option city = spinnerAddressCity.getSelectedItem() instanceof Option ? ((Option) spinnerAddressCity.getSelectedItem()) : null;
        Option county = spinnerAddressCounty.getSelectedItem() instanceof Option ? ((Option) spinnerAddressCounty.getSelectedItem()) : null;
        Option town = spinnerAddressTown.getSelectedItem() instanceof Option ? ((Option) spinnerAddressTown.getSelectedItem()) : null;

        // Length limits count GBK bytes, not characters: a Chinese character takes two bytes, so 8
        // Chinese characters (16 bytes) pass and 9 (18 bytes) fail, while 16 Latin letters pass.
        if (StringUtil.isEmpty(receiver)) {
            err = "请填写收件人";
        } else if (receiver.getBytes(Charset.forName("gbk")) != null
                && receiver.getBytes(Charset.forName("gbk")).length > 16) {
            err = "收件人不能超过16个字符";
        } else if (!PhoneUtil.isPhoneNumber(tele)) {
            // The phone format test is delegated entirely to PhoneUtil.isPhoneNumber.
            err = "请输入正确的手机号";
        } else if (province == null || StringUtil.isEmpty(province.id)) {
            // An Option with an empty id fails too, so a placeholder entry without an id is
            // rejected.
            err = "请选择省份";
        } else if (city == null || StringUtil.isEmpty(city.id)) {
            err = "请选择城市";
        } else if (county == null || StringUtil.isEmpty(county.id)) {
            err = "请选择地区";
        } else if (town == null || StringUtil.isEmpty(town.id)) {
            err = "请选择镇/县";
        } else if (StringUtil.isEmpty(addressDetail)) {
            err = "请填写详细地址";

        } else if (addressDetail.getBytes(Charset.forName("gbk")) != null
                && addressDetail.getBytes(Charset.forName("gbk")).length > 200) {
            // Same GBK byte count: 200 bytes allows up to 100 Chinese characters, or 200 ASCII
            // characters.
            err = "详细地址不能超过200个字符";
        }
        // order is changed only when every check passes, so a failed save leaves the text fields
        // in order as they were.
        if (err == null) {
            order.name = receiver;
            order.code = tele;
            order.remark = addressDetail;
            order.primaryOption = province;
            order.secondaryOption = city;
            order.tertiaryOption = county;
            order.fallbackOption = town;
        }
        return err;
    }

    /**
     * Runs the delete task behind a LoadingDialog, like save does for the save task.
     */
    final void deleteAddress() {

        new LoadingDialog(context, new AddressEditDeleteTask(this)).showAndRun();
    }
}
