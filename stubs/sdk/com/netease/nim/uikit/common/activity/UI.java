// Stand-in for the old NetEase NIM UIKit (not served by any registry here): the kit's activity base.
package com.netease.nim.uikit.common.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class UI extends AppCompatActivity {
}
