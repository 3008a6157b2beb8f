package com.almevel.base.bean;

import java.io.Serializable;

public class TableUserInfo implements Serializable {
}
