package androidx.databinding;

/**
 * The app's merged mapper (DataBindingUtil's entry point). The module mappers are added by class
 * name, the way the runtime loads feature mappers: each is created on the first lookup no mapper
 * added before it answers, and a module whose mapper is not in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.common.DataBinderMapperImpl");
    addMapper("com.nc.home.DataBinderMapperImpl");
    addMapper("com.nc.user.DataBinderMapperImpl");
    addMapper("com.nc.player.DataBinderMapperImpl");
    addMapper("com.nc.secondary.DataBinderMapperImpl");
    addMapper("com.caldetro.lib_videoplayer.DataBinderMapperImpl");
  }
}
