/*
 * Edits one user-info text value in a single field. fillFromIntent takes the title, the starting
 * text and wordCount from the intent extras. Separate listener and watcher classes handle save,
 * close, clear and text changes. Static accessors expose keyboard hiding, the edit field,
 * wordCount and getByteLength to code outside the class. onCreate must bind views before filling
 * and attaching listeners, since both use the view fields.
 */
package com.hikvision.security.support.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;

import app.ui.listener.UpdateUserInfoSaveListener;
import app.ui.listener.UpdateUserInfoCloseListener;
import app.ui.listener.UpdateUserInfoClearListener;
import app.ui.listener.UpdateUserInfoNameWatcher;

public class UpdateUserInfoActivity extends NewBaseActivity {

    public TextView confirmView;
    public ImageView backView;        // 返回
    public EditText contentEdit;    // 具体输入内容

    public TextView titleView;        // 标题栏
    public ImageView clearView;

    /**
     * Read from the wordCount extra; Bundle.getInt yields 0 when that extra is absent.
     */
    public int wordCount;

    public TextWatcher textWatcher = new UpdateUserInfoNameWatcher(this);

    public static void accessHideSoftKeyboard(UpdateUserInfoActivity activity) {
        activity.hideSoftKeyboard();
    }

    public static EditText accessContentEdit(UpdateUserInfoActivity activity) {
        return activity.contentEdit;
    }

    public static int accessWordCount(UpdateUserInfoActivity activity) {
        return activity.wordCount;
    }

    public final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses confirmView's window token; any view in this activity's window would give
        // the same token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(confirmView.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        bindViews();
        fillFromIntent();
        // Listeners are attached after fillFromIntent, so setting the initial text does not fire
        // the name watcher.
        bindListeners();
    }

    public final void fillFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            titleView.setText(bundle.getString("userInfo"));
            String content = bundle.getString("content");
            contentEdit.setText(content);
            wordCount = bundle.getInt("wordCount");
            // When the title extra equals this fixed title string, the field switches to numeric
            // input.
            if ("手机号修改".equals(bundle.getString("userInfo"))) {
                contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // Puts the cursor after the initial text.
            contentEdit.setSelection(content.length());
        }
    }

    public final void bindListeners() {
        contentEdit.addTextChangedListener(textWatcher);
        confirmView.setOnClickListener(new UpdateUserInfoSaveListener(this));
        backView.setOnClickListener(new UpdateUserInfoCloseListener(this));
        clearView.setOnClickListener(new UpdateUserInfoClearListener(this));
    }

    public final void bindViews() {
        titleView = findViewById(R.id.tv_title);
        contentEdit = findViewById(R.id.et_content);
        confirmView = findViewById(R.id.tv_confirm);
        backView = findViewById(R.id.img_back);
        clearView = findViewById(R.id.img_clear);
    }

    /**
     * 计算字符的长度 (中文2个、英文1个)
     */
    public final int getByteLength(String s) {
        // Counts one per char with a code up to 255 and two above it, so "ab中" gives 1 + 1 + 2 =
        // 4. An empty string gives 0, and a character outside the BMP, stored as two chars, counts
        // 4.
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = s.charAt(i);
            if (ascii > 255) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    public static int accessGetByteLength(UpdateUserInfoActivity activity, String s) {
        return activity.getByteLength(s);
    }
}
