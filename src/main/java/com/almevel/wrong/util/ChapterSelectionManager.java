package com.almevel.wrong.util;

public class ChapterSelectionManager {
}
