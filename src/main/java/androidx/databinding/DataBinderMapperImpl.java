package androidx.databinding;

/**
 * The app's merged mapper (DataBindingUtil's entry point): every module's mapper, each of which
 * brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each module's mapper goes in here. A module that is neither listed nor brought in by a listed
   * mapper gets no bindings from DataBindingUtil.
   */
  DataBinderMapperImpl() {
    addMapper(new com.common.DataBinderMapperImpl());
    addMapper(new com.nc.home.DataBinderMapperImpl());
    addMapper(new com.nc.user.DataBinderMapperImpl());
    addMapper(new com.nc.player.DataBinderMapperImpl());
    addMapper(new com.nc.secondary.DataBinderMapperImpl());
    addMapper(new com.caldetro.lib_videoplayer.DataBinderMapperImpl());
  }
}
