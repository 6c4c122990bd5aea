package androidx.databinding;

/**
 * What the data-binding compiler would generate: the mapper that DataBindingUtil creates, merging
 * the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.diamond.DataBinderMapperImpl());
    }
}
