package android.databinding;

/**
 * Written by hand in place of the one the data binding compiler generates: DataBindingUtil makes
 * it by this name, and it asks the app's mapper (which adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.zenvevik.oveit.DataBinderMapperImpl());
    }
}
