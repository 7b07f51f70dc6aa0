/*
 * Shows the nickname, user name, numeric id (converted to text) and phone of the account that
 * AccountManager holds, with no network call.
 */
package com.vellano.account.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.solvelia.account.R;
import com.vellano.account.login.model.UserInfo;

/**
 * Shows the logged-in user's details.
 */
public class UserInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_info);
        UserInfo info = AccountManager.getInstance().getUserInfo();
        // Opened without a logged-in account, the screen closes at once instead of reading fields
        // from a null account.
        if (info == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.user_info_nickname)).setText(info.nickName);
        ((TextView) findViewById(R.id.user_info_name)).setText(info.userName);
        ((TextView) findViewById(R.id.user_info_id)).setText(String.valueOf(info.id));
        ((TextView) findViewById(R.id.user_info_phone)).setText(info.telephone);
    }
}
