package com.almevel.open.teacher.create;

public class TaskCreateOpenActivity extends com.almevel.base.base.view.BaseActivity {
}
