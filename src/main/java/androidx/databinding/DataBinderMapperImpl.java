package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's own mapper, which brings in the mappers of base_lib
 * and of the adapters library through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telvora.toybool.DataBinderMapperImpl());
  }
}
