// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding build step
// generates (not served): the merged mapper with the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.zennolia.projectx.DataBinderMapperImpl());
    }
}
