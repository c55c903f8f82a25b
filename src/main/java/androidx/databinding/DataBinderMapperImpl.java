package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name (generated style): it hands every lookup to
 * the app's own mapper and the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this mapper added, the app's own layouts get no generated binding class.
    addMapper(new com.meldelia.DataBinderMapperImpl());
  }
}
