package androidx.databinding;

/**
 * Data-binding compiler output, written by hand because no binding compiler runs in this build.
 * It is the app-level merged mapper that DataBindingUtil creates on first use; it hands every
 * layout on to the app module's mapper, which in turn adds the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrino.circulation.DataBinderMapperImpl());
  }
}
