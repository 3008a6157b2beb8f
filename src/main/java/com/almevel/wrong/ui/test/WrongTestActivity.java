/*
 * Test screen that puts a SuperFileView, filling the whole file_layout container, onto the page
 * and calls show() on it. It also offers two click handlers. Each handler logs in with a fixed
 * account through LoginLogic. Only when the login succeeds does it store a fixed study year and
 * period in SaveDate and open either the class or the student wrong-question screen.
 */
package com.almevel.wrong.ui.test;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.User;
import com.almevel.base.util.LoginLogic;
import com.almevel.base.util.SaveDate;
import com.almevel.mumuview.view.SuperFileView;
import com.almevel.wrong.R;
import com.almevel.wrong.ui.classwrong.ClassWrongActivity;
import com.almevel.wrong.ui.studentwrong.StudentWrongActivity;

public class WrongTestActivity extends BaseActivity {

    public SuperFileView fileView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrong_activity_wrong_test);

        LinearLayout fileLayout = findViewById(R.id.file_layout);

        // The view is built in code and added with MATCH_PARENT on both axes, so it fills
        // file_layout; show() is only called after it has been attached.
        fileView = new SuperFileView(WrongTestActivity.this);
        fileLayout.addView(fileView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        fileView.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void classWrong(View view) {
        new LoginLogic().login("demo_user_1", "PASSWORD_PLACEHOLDER", this, new LoginLogic.LoginListener() {
            @Override
            public void success(User user) {
                // Year and period are written to SaveDate inside the success callback, so they are
                // set before the next screen is started and only after a successful login.
                SaveDate.getInstance().setStudyYear("2019-2020");
                SaveDate.getInstance().setStudyPeriod("001");
                ClassWrongActivity.start(WrongTestActivity.this,"");
            }

            @Override
            public void failed() {

            }
        });
    }

    public void studentWrong(View view) {
        new LoginLogic().login("demo_user_2", "PASSWORD_PLACEHOLDER", this, new LoginLogic.LoginListener() {
            @Override
            public void success(User user) {
                SaveDate.getInstance().setStudyYear("2019-2020");
                SaveDate.getInstance().setStudyPeriod("001");
                // Two empty strings are passed as the extra arguments.
                StudentWrongActivity.start(WrongTestActivity.this, "","");
            }

            @Override
            public void failed() {

            }
        });
    }
}
