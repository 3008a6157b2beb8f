package androidx.databinding;

/**
 * The app-level mapper that the data binding compiler generates in the application module (no AAR ships it):
 * DataBindingUtil creates it by this name. It adds the app module's mapper; MergedDataBinderMapper then adds
 * the module mappers that its collectDependencies() lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.almevel.template.DataBinderMapperImpl());
    }
}
