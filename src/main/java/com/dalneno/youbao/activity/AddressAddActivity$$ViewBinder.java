/*
 * Butter Knife binding for AddressAddActivity. bind finds each of the fourteen views by id in
 * source and casts it to the type of the matching activity field. For iv_back, tvMenu and btnSave
 * it also installs a debouncing listener that forwards to target.onClick. unbind sets all fourteen
 * fields back to null. The quoted description strings name the field and method involved, and they
 * show up only in the exception Butter Knife throws when a view is missing or mistyped.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalneno.youbao.R;

// Generated code from Butter Knife. Do not modify!
public class AddressAddActivity$$ViewBinder implements ViewBinder<AddressAddActivity> {
  @Override public void bind(Finder finder, final AddressAddActivity target, Object source) {
    View view;
    // castView casts to the field's declared type, which is LinearLayout for ivBack, and throws
    // with the quoted description when the view in the layout has another type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivMenu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.ivMenu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // This binder is generated from the activity's @Bind annotations, so id or field changes are
    // made there and this class is regenerated. The ids ivAddressReceiver, ivAddressTele and
    // ivAddressDetail feed the tv-prefixed fields.
    view = finder.findRequiredView(source, R.id.ivAddressReceiver, "field 'tvAddressReceiver'");
    target.tvAddressReceiver = finder.castView(view, R.id.ivAddressReceiver, "field 'tvAddressReceiver'");
    view = finder.findRequiredView(source, R.id.ivAddressTele, "field 'tvAddressTele'");
    target.tvAddressTele = finder.castView(view, R.id.ivAddressTele, "field 'tvAddressTele'");
    view = finder.findRequiredView(source, R.id.spinnerAddressProvince, "field 'spinnerAddressProvince'");
    target.spinnerAddressProvince = finder.castView(view, R.id.spinnerAddressProvince, "field 'spinnerAddressProvince'");
    view = finder.findRequiredView(source, R.id.spinnerAddressCity, "field 'spinnerAddressCity'");
    target.spinnerAddressCity = finder.castView(view, R.id.spinnerAddressCity, "field 'spinnerAddressCity'");
    view = finder.findRequiredView(source, R.id.spinnerAddressCounty, "field 'spinnerAddressCounty'");
    target.spinnerAddressCounty = finder.castView(view, R.id.spinnerAddressCounty, "field 'spinnerAddressCounty'");
    view = finder.findRequiredView(source, R.id.ivAddressDetail, "field 'tvAddressDetail'");
    target.tvAddressDetail = finder.castView(view, R.id.ivAddressDetail, "field 'tvAddressDetail'");
    // Bound as a ToggleButton; the activity copies its checked state into the order when saving.
    view = finder.findRequiredView(source, R.id.switchSetDef, "field 'switchSetDef'");
    target.switchSetDef = finder.castView(view, R.id.switchSetDef, "field 'switchSetDef'");
    view = finder.findRequiredView(source, R.id.spinnerAddressTown, "field 'spinnerAddressTown'");
    target.spinnerAddressTown = finder.castView(view, R.id.spinnerAddressTown, "field 'spinnerAddressTown'");
    // Bound even though the activity hides it at startup, so the layout must still contain this id
    // or bind throws.
    view = finder.findRequiredView(source, R.id.btnAddressDel, "field 'btnAddressDel'");
    target.btnAddressDel = finder.castView(view, R.id.btnAddressDel, "field 'btnAddressDel'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared; the three click listeners, which still capture target, stay on their
   * views.
   */
  @Override public void unbind(AddressAddActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.tvAddressReceiver = null;
    target.tvAddressTele = null;
    target.spinnerAddressProvince = null;
    target.spinnerAddressCity = null;
    target.spinnerAddressCounty = null;
    target.tvAddressDetail = null;
    target.switchSetDef = null;
    target.spinnerAddressTown = null;
    target.btnAddressDel = null;
    target.btnSave = null;
  }
}
