package androidx.databinding;

/**
 * The entry mapper DataBindingUtil loads by this name: it hands on to the app's mapper, which in
 * turn names the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melvifen.by.DataBinderMapperImpl());
  }
}
