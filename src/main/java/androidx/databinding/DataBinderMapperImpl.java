package androidx.databinding;

/**
 * The app-level mapper that the data binding compiler generates in the application module (no AAR ships it):
 * DataBindingUtil creates it by this name. It adds every module's mapper; MergedDataBinderMapper then adds
 * each one's collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.almevel.base.DataBinderMapperImpl());
        addMapper(new com.chad.library.DataBinderMapperImpl());
        addMapper(new net.zoneland.x.bpm.mobile.v1.zoneXBPM.DataBinderMapperImpl());
        addMapper(new com.almevel.comm.DataBinderMapperImpl());
        addMapper(new com.almevel.mumuview.DataBinderMapperImpl());
        addMapper(new com.almevel.lib_liveplayer.DataBinderMapperImpl());
        addMapper(new com.almevel.record.DataBinderMapperImpl());
        addMapper(new com.almevel.main.DataBinderMapperImpl());
        addMapper(new com.almevel.mine.DataBinderMapperImpl());
        addMapper(new com.almevel.prepare.DataBinderMapperImpl());
        addMapper(new com.almevel.res.DataBinderMapperImpl());
        addMapper(new com.almevel.question.DataBinderMapperImpl());
        addMapper(new com.almevel.student.task.DataBinderMapperImpl());
        addMapper(new com.almevel.task.DataBinderMapperImpl());
        addMapper(new com.almevel.open.DataBinderMapperImpl());
        addMapper(new com.almevel.evaluation.DataBinderMapperImpl());
        addMapper(new com.almevel.wrong.DataBinderMapperImpl());
    }
}
