package com.almevel.base.bean;

import java.io.Serializable;

public class ImageMainBean implements Serializable {
}
