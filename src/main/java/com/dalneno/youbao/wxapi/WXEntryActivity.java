package com.dalneno.youbao.wxapi;

import com.vellano.account.login.sso.BaseWXEntryActivity;

/**
 * Where WeChat answers this app (the sign-in's SendAuth response).
 */
public class WXEntryActivity extends BaseWXEntryActivity {
}
