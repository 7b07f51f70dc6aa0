package com.vellano.account.login;

import android.support.v7.app.AppCompatActivity;

/**
 * The login screen that AccountManager.login opens.
 */
public class MainActivity extends AppCompatActivity {
}
