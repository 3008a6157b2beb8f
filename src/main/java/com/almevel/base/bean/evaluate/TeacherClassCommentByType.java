package com.almevel.base.bean.evaluate;

import java.io.Serializable;

public class TeacherClassCommentByType implements Serializable {
}
