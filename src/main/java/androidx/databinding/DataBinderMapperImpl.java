package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil creates by this name; it hands over the app's mapper,
 * which names the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new se.ixdazo.viktklubb.DataBinderMapperImpl());
  }
}
