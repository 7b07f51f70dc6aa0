/*
 * Connects the personal-center activity to its layout: bind finds six required views by resource
 * id, casts each into the target's matching field, and gives the back button a listener; unbind
 * sets those six fields back to null.
 */
package com.dalneno.youbao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalneno.youbao.R;

public class PersonalCenterActivity$$ViewBinder implements ButterKnife.ViewBinder<PersonalCenterActivity> {
    @Override
    public void bind(ButterKnife.Finder finder, final PersonalCenterActivity target, Object source) {
        // findRequiredView throws when an id is missing from the layout; the quoted text names the
        // field or method in that error.
        View view;
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		
		view = (View) finder.findRequiredView(source, R.id.iv_personal_center_face, "field 'ivPersonalCenterFace'");
		target.ivPersonalCenterFace = finder.castView(view, R.id.iv_personal_center_face, "field 'ivPersonalCenterFace'");
		
		view = (View) finder.findRequiredView(source, R.id.tv_personal_center_username, "field 'tvPersonalCenterUsername'");
		target.tvPersonalCenterUsername = finder.castView(view, R.id.tv_personal_center_username, "field 'tvPersonalCenterUsername'");
		
		view = (View) finder.findRequiredView(source, R.id.tv_personal_center_userid, "field 'tvPersonalCenterUserid'");
		target.tvPersonalCenterUserid = finder.castView(view, R.id.tv_personal_center_userid, "field 'tvPersonalCenterUserid'");
		
		view = (View) finder.findRequiredView(source, R.id.tl_header, "field 'tlHeader'");
		target.tlHeader = finder.castView(view, R.id.tl_header, "field 'tlHeader'");
		
		view = (View) finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
		target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
		
		view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
		// The listener gets both this binder and the target; btn_back is the only id in the
		// activity's onClick annotation.
		view.setOnClickListener(new PersonalCenterClickListener(this, target));
		
	}

	/**
	 * Only the view fields are cleared; the back listener stays on its view.
	 */
	public void unbind(PersonalCenterActivity target) {
		target.tvTitle = null;
		target.ivPersonalCenterFace = null;
		target.tvPersonalCenterUsername = null;
		target.tvPersonalCenterUserid = null;
		target.tlHeader = null;
		target.vpContent = null;
	}
}
