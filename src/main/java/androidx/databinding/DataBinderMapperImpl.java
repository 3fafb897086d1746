/*
 * Registers one app-package binding mapper with the merged data-binding mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvabex.jjg_crm.DataBinderMapperImpl());
  }
}
