package androidx.databinding;

/**
 * The app's merged mapper (DataBindingUtil's entry point). The module mappers are added by package
 * name (the runtime appends ".DataBinderMapperImpl"), the way it loads feature mappers: each is
 * created on the first lookup no mapper added before it answers, and a module whose mapper is not
 * in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.common");
    addMapper("com.nc.home");
    addMapper("com.nc.user");
    addMapper("com.nc.player");
    addMapper("com.nc.secondary");
    addMapper("com.caldetro.lib_videoplayer");
  }
}
