package com.almevel.wrong.util;

/**
 * EventBus 事件：错题的章节、知识点或题目选择变了，收到的界面重新读取 {@link ChapterSelectionManager}。
 */
public class ChapterSelectedEvent {
}
