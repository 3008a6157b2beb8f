// Stands in for the school's server (part of the local replacement in stubs/server): the table of areas.
package com.almevel.server;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** One line an area: its Api class. */
final class Apis {

    static final List<Supplier<Api>> ALL = Arrays.asList(
            LoginApi::new,
            SchoolApi::new,
            HomeApi::new,
            AppsApi::new,
            ChapterApi::new,
            QuestionApi::new,
            TaskApi::new,
            TaskAnalysisApi::new,
            StudentTaskApi::new,
            OpenTaskApi::new,
            WrongApi::new,
            ForgotApi::new,
            MainApi::new,
            MineApi::new,
            TeachingApi::new,
            PrepareApi::new,
            ResApi::new,
            RecordApi::new,
            LiveApi::new,
            ImApi::new,
            EvaluateApi::new
    );

    private Apis() {
    }
}
