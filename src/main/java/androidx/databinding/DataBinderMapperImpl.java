package androidx.databinding;

/**
 * DataBindingUtil creates "new DataBinderMapperImpl()" in this package; the data binding compiler
 * would generate it for the app. It hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torberia.ar.DataBinderMapperImpl());
    }
}
