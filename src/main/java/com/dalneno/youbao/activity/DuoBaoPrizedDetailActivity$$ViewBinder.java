/*
 * Connects a DuoBaoPrizedDetailActivity to its inflated views through ButterKnife's ViewBinder
 * contract. bind looks up each required view in source by integer id, casts it to the field's
 * declared type and stores it on the target. It also attaches a click listener to each view whose
 * description names onClick. unbind later clears the same fields so the activity stops referencing
 * its views. The binder keeps no state of its own; everything lives on the target, so bind must
 * run before any bound field is read, and unbind nulls every field bind assigned.
 */
package com.dalneno.youbao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * ButterKnife finds this class by the $$ViewBinder suffix on the activity's name, and
 * ButterKnife.bind(this) in the activity's onCreate hands the activity in as target.
 */
public class DuoBaoPrizedDetailActivity$$ViewBinder
  implements ButterKnife.ViewBinder<DuoBaoPrizedDetailActivity>
{
  /**
   * source is the object views are searched in, and finder decides how to search it.
   * findRequiredView throws with the description text when an id is absent. A layout missing any
   * of these views therefore stops the bind with an error naming the field, rather than leaving a
   * null field behind.
   */
  public void bind(ButterKnife.Finder finder, DuoBaoPrizedDetailActivity target, Object source)
  {
    // Each line follows one pattern: find the view by id, then pass the same id and description to
    // castView so a type mismatch is reported against that field, then assign it to the target.
    target.viewLoading = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427918, "field 'viewLoading'"), 2131427918, "field 'viewLoading'"));
    // viewLoading, viewNeterrorSetting and tvErrorCode are the panels showPrizeInfo and retryLoad
    // switch between when the network check passes or fails.
    target.viewNeterrorSetting = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427927, "field 'viewNeterrorSetting'"), 2131427927, "field 'viewNeterrorSetting'"));
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427523, "field 'tvTitle'"), 2131427523, "field 'tvTitle'"));
    target.tvErrorCode = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427928, "field 'tvErrorCode'"), 2131427928, "field 'tvErrorCode'"));
    target.ivGoodsState1Point = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131427834, "field 'ivGoodsState1Point'"), 2131427834, "field 'ivGoodsState1Point'"));
    target.tvGoodsState1Obtaingoods = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427835, "field 'tvGoodsState1Obtaingoods'"), 2131427835, "field 'tvGoodsState1Obtaingoods'"));
    target.tvGoodsState1Detail = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427836, "field 'tvGoodsState1Detail'"), 2131427836, "field 'tvGoodsState1Detail'"));
    target.tvGoodsState1Op = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427837, "field 'tvGoodsState1Op'"), 2131427837, "field 'tvGoodsState1Op'"));
    target.ivGoodsState2Point = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131427838, "field 'ivGoodsState2Point'"), 2131427838, "field 'ivGoodsState2Point'"));
    target.tvGoodsState2Obtaingoods = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427840, "field 'tvGoodsState2Obtaingoods'"), 2131427840, "field 'tvGoodsState2Obtaingoods'"));
    // A view that also takes a click handler is found once into a local, so the same instance both
    // fills the field and receives the listener. Its description names both the field and onClick.
    View goodsState2OpView = (View)finder.findRequiredView(source, 2131427839, "field 'tvGoodsState2Op' and method 'onClick'");
    target.tvGoodsState2Op = ((TextView)finder.castView(goodsState2OpView, 2131427839, "field 'tvGoodsState2Op'"));
    // Each listener is built from this binder and the target. In the activity's onClick, the view
    // behind tvGoodsState2Op opens the address list in select mode.
    goodsState2OpView.setOnClickListener(new DuoBaoPrizedDetailClickListenerA(this, target));
    target.tvAddressConfirmTelephone = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427734, "field 'tvAddressConfirmTelephone'"), 2131427734, "field 'tvAddressConfirmTelephone'"));
    target.tvAddressConfirmReceiver = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427735, "field 'tvAddressConfirmReceiver'"), 2131427735, "field 'tvAddressConfirmReceiver'"));
    target.tvAddressConfirmAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427736, "field 'tvAddressConfirmAddress'"), 2131427736, "field 'tvAddressConfirmAddress'"));
    View addressConfirmOkView = (View)finder.findRequiredView(source, 2131427737, "field 'btnAddressConfirmOk' and method 'onClick'");
    target.btnAddressConfirmOk = ((TextView)finder.castView(addressConfirmOkView, 2131427737, "field 'btnAddressConfirmOk'"));
    // The view behind btnAddressConfirmOk is the one onClick uses to run the submit task inside a
    // LoadingDialog.
    addressConfirmOkView.setOnClickListener(new DuoBaoPrizedDetailClickListenerB(this, target));
    View addressConfirmOtherView = (View)finder.findRequiredView(source, 2131427738, "field 'btnAddressConfirmOther' and method 'onClick'");
    target.btnAddressConfirmOther = ((TextView)finder.castView(addressConfirmOtherView, 2131427738, "field 'btnAddressConfirmOther'"));
    // The view behind btnAddressConfirmOther shares its onClick case with tvGoodsState2Op, so both
    // start the same address pick.
    addressConfirmOtherView.setOnClickListener(new DuoBaoPrizedDetailClickListenerC(this, target));
    // layoutAddressConfirm is the block setAddress makes visible after a picked address passes its
    // checks.
    target.layoutAddressConfirm = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427733, "field 'layoutAddressConfirm'"), 2131427733, "field 'layoutAddressConfirm'"));
    target.ivGoodsState3Point = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131427842, "field 'ivGoodsState3Point'"), 2131427842, "field 'ivGoodsState3Point'"));
    target.tvGoodsState3Obtaingoods = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427843, "field 'tvGoodsState3Obtaingoods'"), 2131427843, "field 'tvGoodsState3Obtaingoods'"));
    target.tvGoodsState3Detail = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427844, "field 'tvGoodsState3Detail'"), 2131427844, "field 'tvGoodsState3Detail'"));
    target.tvGoodsState3Op = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427845, "field 'tvGoodsState3Op'"), 2131427845, "field 'tvGoodsState3Op'"));
    target.ivGoodsState4Point = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131427846, "field 'ivGoodsState4Point'"), 2131427846, "field 'ivGoodsState4Point'"));
    target.tvGoodsState4Obtaingoods = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427847, "field 'tvGoodsState4Obtaingoods'"), 2131427847, "field 'tvGoodsState4Obtaingoods'"));
    View goodsState4OpView = (View)finder.findRequiredView(source, 2131427848, "field 'tvGoodsState4Op' and method 'onClick'");
    target.tvGoodsState4Op = ((TextView)finder.castView(goodsState4OpView, 2131427848, "field 'tvGoodsState4Op'"));
    // The view behind tvGoodsState4Op is handled in onClick by logging an analytics event and
    // running the check task.
    goodsState4OpView.setOnClickListener(new DuoBaoPrizedDetailClickListenerD(this, target));
    target.ivGoodsState5Point = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131427849, "field 'ivGoodsState5Point'"), 2131427849, "field 'ivGoodsState5Point'"));
    target.tvGoodsState5Obtaingoods = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427850, "field 'tvGoodsState5Obtaingoods'"), 2131427850, "field 'tvGoodsState5Obtaingoods'"));
    View goodsState5OpView = (View)finder.findRequiredView(source, 2131427851, "field 'tvGoodsState5Op' and method 'onClick'");
    target.tvGoodsState5Op = ((TextView)finder.castView(goodsState5OpView, 2131427851, "field 'tvGoodsState5Op'"));
    // The view behind tvGoodsState5Op opens the feedback screen from onClick. updateStatusViews
    // shows it only at stage 3.
    goodsState5OpView.setOnClickListener(new DuoBaoPrizedDetailClickListenerE(this, target));
    // layoutPrizeddetailGoodsstatus is bound so the target holds it, but the activity code never
    // changes it.
    target.layoutPrizeddetailGoodsstatus = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427833, "field 'layoutPrizeddetailGoodsstatus'"), 2131427833, "field 'layoutPrizeddetailGoodsstatus'"));
    target.tvRecInfoUsername = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427857, "field 'tvRecInfoUsername'"), 2131427857, "field 'tvRecInfoUsername'"));
    target.tvRecInfoTele = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427858, "field 'tvRecInfoTele'"), 2131427858, "field 'tvRecInfoTele'"));
    target.tvRecInfoAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427859, "field 'tvRecInfoAddress'"), 2131427859, "field 'tvRecInfoAddress'"));
    // The tvWinningrecord fields and the goods icon are filled from intent extras in
    // showPrizeInfo, before any load result arrives.
    target.ivWinningrecordGoodsicon = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131427619, "field 'ivWinningrecordGoodsicon'"), 2131427619, "field 'ivWinningrecordGoodsicon'"));
    target.tvWinningrecordGoodsname = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427620, "field 'tvWinningrecordGoodsname'"), 2131427620, "field 'tvWinningrecordGoodsname'"));
    target.tvWinningrecordNeededall = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427621, "field 'tvWinningrecordNeededall'"), 2131427621, "field 'tvWinningrecordNeededall'"));
    target.tvWinningrecordPeriod = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427622, "field 'tvWinningrecordPeriod'"), 2131427622, "field 'tvWinningrecordPeriod'"));
    target.tvWinningrecordLuckynum = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427623, "field 'tvWinningrecordLuckynum'"), 2131427623, "field 'tvWinningrecordLuckynum'"));
    target.tvWinningrecordParticipate = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427624, "field 'tvWinningrecordParticipate'"), 2131427624, "field 'tvWinningrecordParticipate'"));
    target.tvWinningrecordPrizetime = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427625, "field 'tvWinningrecordPrizetime'"), 2131427625, "field 'tvWinningrecordPrizetime'"));
    // layoutAddressInfo is declared as a plain View, so the found view is stored directly and
    // needs no castView.
    target.layoutAddressInfo = (View)finder.findRequiredView(source, 2131427856, "field 'layoutAddressInfo'");
    target.tvLogisticsGoodsname = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427853, "field 'tvLogisticsGoodsname'"), 2131427853, "field 'tvLogisticsGoodsname'"));
    target.tvLogisticsCompany = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427854, "field 'tvLogisticsCompany'"), 2131427854, "field 'tvLogisticsCompany'"));
    target.tvLogisticsOrderid = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427855, "field 'tvLogisticsOrderid'"), 2131427855, "field 'tvLogisticsOrderid'"));
    target.layoutLogisticsInfo = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427852, "field 'layoutLogisticsInfo'"), 2131427852, "field 'layoutLogisticsInfo'"));
    // layoutPrizedInfo is also a plain View. Its listener is attached through the field, so the
    // field must be assigned first, as it is on this line.
    target.layoutPrizedInfo = (View)finder.findRequiredView(source, 2131427618, "field 'layoutPrizedInfo' and method 'onClick'");
    target.layoutPrizedInfo.setOnClickListener(new DuoBaoPrizedDetailClickListener(this, target));
    target.ivGoodsCateFlag = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131427561, "field 'ivGoodsCateFlag'"), 2131427561, "field 'ivGoodsCateFlag'"));
    // tvGoodsState2Detail comes after the other step fields. Order does not matter because each
    // lookup is independent. After this, two more views are found only to receive listeners and
    // fill no field, so unbind has nothing to clear for them.
    target.tvGoodsState2Detail = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427841, "field 'tvGoodsState2Detail'"), 2131427841, "field 'tvGoodsState2Detail'"));
    ((View)finder.findRequiredView(source, 2131427906, "method 'onClick'")).setOnClickListener(new DuoBaoPrizedDetailClickListenerF(this, target));
    ((View)finder.findRequiredView(source, 2131427929, "method 'onClick'")).setOnClickListener(new DuoBaoPrizedDetailClickListenerG(this, target));
  }

  /**
   * Nulls each of the 46 fields bind assigned, in the same order, so the activity no longer
   * references its views. Listeners attached in bind are left on the views. A field added to bind
   * needs a matching line here.
   */
  public void unbind(DuoBaoPrizedDetailActivity target)
  {
    target.viewLoading = null;
    target.viewNeterrorSetting = null;
    target.tvTitle = null;
    target.tvErrorCode = null;
    target.ivGoodsState1Point = null;
    target.tvGoodsState1Obtaingoods = null;
    target.tvGoodsState1Detail = null;
    target.tvGoodsState1Op = null;
    target.ivGoodsState2Point = null;
    target.tvGoodsState2Obtaingoods = null;
    target.tvGoodsState2Op = null;
    target.tvAddressConfirmTelephone = null;
    target.tvAddressConfirmReceiver = null;
    target.tvAddressConfirmAddress = null;
    target.btnAddressConfirmOk = null;
    target.btnAddressConfirmOther = null;
    target.layoutAddressConfirm = null;
    target.ivGoodsState3Point = null;
    target.tvGoodsState3Obtaingoods = null;
    target.tvGoodsState3Detail = null;
    target.tvGoodsState3Op = null;
    target.ivGoodsState4Point = null;
    target.tvGoodsState4Obtaingoods = null;
    target.tvGoodsState4Op = null;
    target.ivGoodsState5Point = null;
    target.tvGoodsState5Obtaingoods = null;
    target.tvGoodsState5Op = null;
    target.layoutPrizeddetailGoodsstatus = null;
    target.tvRecInfoUsername = null;
    target.tvRecInfoTele = null;
    target.tvRecInfoAddress = null;
    target.ivWinningrecordGoodsicon = null;
    target.tvWinningrecordGoodsname = null;
    target.tvWinningrecordNeededall = null;
    target.tvWinningrecordPeriod = null;
    target.tvWinningrecordLuckynum = null;
    target.tvWinningrecordParticipate = null;
    target.tvWinningrecordPrizetime = null;
    target.layoutAddressInfo = null;
    target.tvLogisticsGoodsname = null;
    target.tvLogisticsCompany = null;
    target.tvLogisticsOrderid = null;
    target.layoutLogisticsInfo = null;
    target.layoutPrizedInfo = null;
    target.ivGoodsCateFlag = null;
    target.tvGoodsState2Detail = null;
  }
}
