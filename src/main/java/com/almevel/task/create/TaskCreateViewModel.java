package com.almevel.task.create;

/** 发布同步任务: the publish requests as PublishViewModel has them. */
public class TaskCreateViewModel extends PublishViewModel {
}
